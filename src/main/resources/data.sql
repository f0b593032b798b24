INSERT IGNORE INTO powerrole (p_role, p_name) VALUES
    ('user', '普通用户'),
    ('admin', '超级管理员'),
    ('root', '管理员'),
    ('tutorial', '教程制作员'),
    ('nostudy', '免学习时长');

INSERT IGNORE INTO userlevel (ll_name, ll_level, ll_exp) VALUES
    ('Lv1', 1, 0),
    ('Lv2', 2, 100),
    ('Lv3', 3, 300),
    ('Lv4', 4, 600),
    ('Lv5', 5, 1000),
    ('Lv6', 6, 1500);
