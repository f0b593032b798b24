CREATE TABLE IF NOT EXISTS `user` (
    user_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    user_openid VARCHAR(128) NOT NULL UNIQUE,
    user_name VARCHAR(512) NOT NULL,
    user_head VARCHAR(512) DEFAULT '',
    user_gender INT NOT NULL DEFAULT 0,
    user_city VARCHAR(128) DEFAULT '',
    user_year VARCHAR(64) DEFAULT '',
    user_level INT NOT NULL DEFAULT 1,
    user_exp BIGINT NOT NULL DEFAULT 0,
    user_teamid INT NOT NULL DEFAULT -1,
    user_studytime BIGINT NOT NULL DEFAULT 0,
    user_integral BIGINT NOT NULL DEFAULT 0,
    user_titleid INT NOT NULL DEFAULT 0,
    user_state INT NOT NULL DEFAULT 0,
    user_sealtime BIGINT NOT NULL DEFAULT 0,
    user_sealstart BIGINT NOT NULL DEFAULT 0,
    user_st_id BIGINT NOT NULL DEFAULT -1,
    user_sl_pos BIGINT NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS userlevel (
    ll_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    ll_name VARCHAR(64) NOT NULL,
    ll_level INT NOT NULL UNIQUE,
    ll_exp INT NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS team (
    tm_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    tm_name VARCHAR(64) NOT NULL,
    tm_image VARCHAR(512) DEFAULT '',
    tm_txt TEXT,
    tm_groupkey VARCHAR(128) DEFAULT '',
    tm_color VARCHAR(32) DEFAULT '',
    tm_weight INT NOT NULL DEFAULT 0,
    tm_state INT NOT NULL DEFAULT 1
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS usertitle (
    ut_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    ut_name VARCHAR(64) NOT NULL,
    ut_image VARCHAR(512) DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS powerrole (
    p_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    p_role VARCHAR(32) NOT NULL UNIQUE,
    p_name VARCHAR(64) NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS userpower (
    ur_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    ur_user BIGINT NOT NULL,
    ur_power BIGINT NOT NULL,
    ur_time BIGINT NOT NULL DEFAULT 0,
    KEY (ur_user)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS assortment (
    at_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    at_name VARCHAR(64) NOT NULL,
    at_bakcolor VARCHAR(32) DEFAULT '',
    at_fontcolor VARCHAR(32) DEFAULT '',
    at_image VARCHAR(512) DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS difficulty (
    dy_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    dy_name VARCHAR(64) NOT NULL,
    dt_fontcolor VARCHAR(32) DEFAULT '',
    dt_bakcolor VARCHAR(32) DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS assortmentdiff (
    af_assort_id BIGINT NOT NULL,
    af_diff_id BIGINT NOT NULL,
    PRIMARY KEY (af_assort_id, af_diff_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS exercises (
    es_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    es_name VARCHAR(255) NOT NULL,
    es_image VARCHAR(512) DEFAULT '',
    es_type INT NOT NULL DEFAULT 0,
    es_count BIGINT NOT NULL DEFAULT 0,
    es_dowurl VARCHAR(512) DEFAULT '',
    es_subject TEXT,
    es_txt TEXT,
    es_result VARCHAR(512) DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS tutorial (
    tl_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    tl_name VARCHAR(255) NOT NULL,
    tl_isbanner INT NOT NULL DEFAULT 0,
    tl_br_image VARCHAR(512) DEFAULT '',
    tl_user_id BIGINT NOT NULL DEFAULT 0,
    tl_image VARCHAR(512) DEFAULT '',
    tl_showtype INT NOT NULL DEFAULT 0,
    tl_iselite INT NOT NULL DEFAULT 0,
    tl_at_id BIGINT NOT NULL DEFAULT 0,
    tl_dy_id BIGINT NOT NULL DEFAULT 0,
    tl_newtime BIGINT NOT NULL DEFAULT 0,
    tl_showcount BIGINT NOT NULL DEFAULT 0,
    tl_updatatime BIGINT NOT NULL DEFAULT 0,
    solr_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,
    tl_state INT NOT NULL DEFAULT 1,
    tl_txt MEDIUMTEXT,
    tl_es_id BIGINT NOT NULL DEFAULT -1,
    tl_video VARCHAR(512) DEFAULT '',
    tl_videotime INT NOT NULL DEFAULT 0,
    tl_videosize BIGINT NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS activity (
    ay_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    ay_name VARCHAR(255) NOT NULL,
    ay_image VARCHAR(512) DEFAULT '',
    ay_br_image VARCHAR(512) DEFAULT '',
    ay_isbanner INT NOT NULL DEFAULT 0,
    ay_user_id BIGINT NOT NULL DEFAULT 0,
    ay_state INT NOT NULL DEFAULT 1,
    ay_showcount BIGINT NOT NULL DEFAULT 0,
    ay_newtime BIGINT NOT NULL DEFAULT 0,
    ay_updatatime BIGINT NOT NULL DEFAULT 0,
    ay_txt MEDIUMTEXT,
    ay_es_id BIGINT NOT NULL DEFAULT -1
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS homeenavigation (
    na_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    na_name VARCHAR(64) NOT NULL,
    na_type INT NOT NULL DEFAULT 0,
    ns_image VARCHAR(512) DEFAULT ''
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS subject (
    ts_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    ts_name VARCHAR(255) NOT NULL,
    ts_tutorial_id VARCHAR(1024) DEFAULT '',
    ts_image VARCHAR(512) DEFAULT '',
    ts_newtime BIGINT NOT NULL DEFAULT 0,
    ts_updatatime BIGINT NOT NULL DEFAULT 0,
    ts_state INT NOT NULL DEFAULT 1,
    ts_showcount BIGINT NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS collect (
    ct_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    ct_tl_id BIGINT NOT NULL,
    ct_user_id BIGINT NOT NULL,
    ct_state INT NOT NULL DEFAULT 1,
    ct_type INT NOT NULL DEFAULT 0,
    ct_newtime BIGINT NOT NULL DEFAULT 0,
    UNIQUE KEY (ct_user_id, ct_type, ct_tl_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS studyroot (
    st_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    st_name VARCHAR(255) NOT NULL,
    st_image VARCHAR(512) DEFAULT '',
    st_txt TEXT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS studytutorial (
    sl_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    sl_st_id BIGINT NOT NULL,
    sl_name VARCHAR(255) NOT NULL,
    sl_image VARCHAR(512) DEFAULT '',
    sl_position INT NOT NULL,
    sl_showtype INT NOT NULL DEFAULT 0,
    sl_showcount BIGINT NOT NULL DEFAULT 0,
    sl_unlockcount BIGINT NOT NULL DEFAULT 0,
    sl_txt MEDIUMTEXT,
    sl_video VARCHAR(512) DEFAULT '',
    sl_videotime BIGINT NOT NULL DEFAULT 0,
    KEY (sl_st_id, sl_position)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS usersl_unlock (
    usersl_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    user_sl_id BIGINT NOT NULL,
    usersl_userid BIGINT NOT NULL,
    usersl_unlocktime BIGINT NOT NULL DEFAULT 0,
    KEY (usersl_userid, user_sl_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS userst_unlock (
    userst_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    user_st_id BIGINT NOT NULL,
    userst_userid BIGINT NOT NULL,
    userst_unlocktime BIGINT NOT NULL DEFAULT 0,
    KEY (userst_userid, user_st_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS studytime (
    se_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    se_user_id BIGINT NOT NULL,
    se_tl_id BIGINT NOT NULL,
    se_type INT NOT NULL,
    se_exp BIGINT NOT NULL DEFAULT 0,
    se_study BIGINT NOT NULL DEFAULT 0,
    KEY (se_user_id, se_type, se_tl_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS studytimerank (
    sr_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    sr_user_id BIGINT NOT NULL,
    sr_study BIGINT NOT NULL DEFAULT 0,
    sr_time VARCHAR(10) NOT NULL,
    UNIQUE KEY (sr_user_id, sr_time),
    KEY (sr_time)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS appinfo (
    app_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(255) DEFAULT '',
    packge VARCHAR(255) NOT NULL UNIQUE,
    vercode BIGINT NOT NULL DEFAULT 0,
    vername VARCHAR(64) DEFAULT '',
    url VARCHAR(512) DEFAULT '',
    updatetime BIGINT NOT NULL DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS log (
    lg_id BIGINT PRIMARY KEY AUTO_INCREMENT,
    msg TEXT,
    type VARCHAR(64) NOT NULL,
    time DATETIME NOT NULL
) DEFAULT CHARSET = utf8mb4;
