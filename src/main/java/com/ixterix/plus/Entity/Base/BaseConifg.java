/*
 * Holds the app's shared constants as static final fields grouped into nested static classes. The
 * groups cover page size and the freshness window, content and ranking type codes, list layout
 * codes, status codes, Redis key prefixes, role names, and user-facing messages and format
 * strings. Nothing here has state or behavior, and callers read the constants directly, so
 * changing a value changes every place that compares against it or sends it to a client.
 */
package com.ixterix.plus.Entity.Base;

/**
 * 基本配置信息
 */

public class BaseConifg {
    public static final int DATA_COUNT = 20;//第一页显示的条数
    /**
     * 72 h × 3 600 000 ms = 259 200 000 ms, which is three days; any age compared with it must
     * also be in milliseconds, or items would stay new 1000 times too long.
     */
    public static final long NEW_TIME = 259200000;//最新的判定时长 72h  (ms)

    public static final Object NEO_EXP_AND_STUDY = null;

    //最新推荐
    public static final int ACTIVITY = -1;//公告活动
    /**
     * ACTIVITY (-1), TUTORIAL (0) and this code form one set of content type codes, while DAY_RANK
     * and TOAL_RANK reuse 0 and 1 for ranking; because the sets overlap, a bare 0 only has meaning
     * once you know which field it came from.
     */
    public static final int TUTORIAL = 0;//教程
    public static final int STUDY_TUTORIAL = 1;//公告活动教学

    //排行类型
    public static final int DAY_RANK = 0;//每日排行
    public static final int TOAL_RANK = 1;//总排行

    /**
     * Host and port are written into the URL, so pointing it at another server means editing this
     * constant.
     */
    public static final String LOGIN_URL = "http://203.0.113.5:8081/root/v1/setUser.do";

    //列表Item的布局的显示区域
    public static class ShowType {
        /**
         * Layout codes run from 0 to 5 with no repeats, and a response's ShowType field holds one
         * of them; for example, RecomHomeDataInfo starts at FINE_QUALITY_SHOW_DATA (2). A new
         * layout needs a number not yet taken.
         */
        public static final int BANNER_SHOW_TYPE = 1;//轮播图显示
        public static final int HEAD_SHOW_TYPE = 0;//标题
        public static final int FINE_QUALITY_SHOW_DATA = 2;//优质展示
        public static final int ASSORTMENTINFO_SHOW_DATA = 3;//组合
        public static final int FRAGMENT_ASSORTMENT_LAYOUT = 4;//切换的数据
        public static final int HOME_NAVIGATION = 5;//版块导航

    }


    //显示头部
    public static class ShowHead {
        public static final String SHOW_HEAD = "";//显示空的标题
        public static final String FINE_QUALITY_SHOW_HEAD = "最近更新";//优质展示
    }

    //页面请求状态码
    public static class StateCode {
        /**
         * Success is 1, plain failure is 0, other outcomes run from -1 to -6, and NO_POWER reuses
         * 403, the HTTP Forbidden status; keep every value distinct, since outcomes are told apart
         * by number alone.
         */
        public static final int REQUEST_SUCCESS = 1;//成功
        public static final int REQUEST_ERROR = 0;//失败
        public static final int NO_DATA = -3;//暂没有更多数据
        public static final int REQUEST_EXCEPTION = -1;//请求异常
        public static final int NO_LOGIN = -2; //暂无登录信息
        public static final int NO_TEAM = -4;//没有加入团队
        public static final int SEAL = -5; //帐号被封
        public static final int NONE = -6;//未开始
        public static final int NO_POWER = 403;//没有权限
    }

    //redis 前缀
    public static class RedisKey {
        /**
         * Every prefix ends in a colon, so appending an ID keeps each kind of entry in its own key
         * namespace; for example, USERID_TOKEN + 42 gives "userid_token:42".
         */
        public static final String USERID_LOGIN = "userid_login:";//储存类容(ID , 登录状态)
        public static final String USERID_TOKEN = "userid_token:";//储存类容(ID , TOKEN)
        public static final String EXP_STUDY = "exp_study:";//经验与学习次数
        public static final String LOGIN_KEY = "root_scan_login:";//根目录扫码登录
        public static final String ROOT_USERID_LOGIN = "root_userid_login:";//用户登录状态

    }

    public static class RedisTab {
        /**
         * Follows the same colon convention as RedisKey.
         */
        public static final String STUDY = "study:";
        public static final String TUTORIAL = "tutorial:";
    }

    //配置信息
    public static class OverallString {
        public static final String ANSWER_SUCCESS = "恭喜!答题正确!";//题答对
        public static final String ANSWER_ERROR = "遗憾!答题错误!";//题答错
        public static final String REQUEST_EXCEPTION = "请求异常!";
        public static final String MSG_COUNT_TWO = "搜索内容不能小于2个字";
        public static final String UPDATE_USER_ERROR = "更新user错误!";
        public static final String NO_STUDY_NO_ADD_TERAM = "暂时没有学习教程,无法加入团队!";
        public static final String NO_DATA = "暂时没有数据";
        public static final String NO_TEAM_ID = "团队ID错误";
        public static final String EXIST_TEAM_ID = "已经加入过团队了";
        public static final String ADD_TEAM_ERROR = "加入团队失败,请重试!";
        /**
         * Filled with String.format and one argument: String.format(SUCCESS_ADD_TEAM, "A") gives
         * "成功加入【A】".
         */
        public static final String SUCCESS_ADD_TEAM = "成功加入【%s】";

        /**
         * From here to TIMESTAMP the values are names, not messages; USER_TOKEN is "key" while KEY
         * is "keys", so swapping the two silently uses the other name.
         */
        public static final String USER = "userid";
        public static final String USER_TOKEN = "key";
        public static final String TOKEN = "token";
        public static final String PARSIGN = "ParSign";
        public static final String KEY = "keys";
        public static final String TIMESTAMP = "TimeStamp";


        public static final String UTF8 = "utf-8";
        /**
         * Pattern letters are case-sensitive: MM is month, mm is minute, and HH is a 24-hour
         * clock.
         */
        public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        public static final String HTML_UTF8 = "text/html;charset=utf-8";

        public static final String LOGIN_ERROR = "登录失败 请重试! error:1";
        /**
         * Adjacent literals joined with + are constant-folded at compile time, so the text is a
         * single string; each blank line between paragraphs comes from the doubled newline.
         */
        public static final String TeamTxt = "这里是原创技术民间团队-极客堂\n" +
                "\n" +
                "这里的我们性格百般，但都有着对技术新鲜感的极度渴望\n" +
                "\n" +
                "这里的我们出身平凡，但都有着对技术卓越感的不竭追求\n" +
                "\n" +
                "这里的我们接受初来乍到的你如一张白纸，也希望你能接受我们对于技术的偏执。\n" +
                "\n" +
                "在这里，我们有最全面的极客技术教学，从基础开始带你认识破解、学习破解直到热爱破解。\n" +
                "\n" +
                "在这里，我们愿意成为你飞翔的起点，只要努力，你就会成为最闪亮的那一个。\n" +
                "\n" +
                "在我们极客堂里，有着五个团队：无邪，初夏，无忧，开拓者和血羽。随你选择加入，完成团队任务还可以获得独一无二的称号、勋章等等奖励。\n" +
                "\n" +
                "我们都有着统一的目标成为下一个极客\n" +
                "\n" +
                "你还等什么？我们都在等你了！";

        //昨日排名变化
        public static final String RANK_DOW_TXT = "很遗憾!您昨天排名下降了%s名";
        /**
         * Uses positional arguments: String.format(RANK_TOP_TXT, 3, "10%") puts 3 at %1$s and 10%
         * at %2$s.
         */
        public static final String RANK_TOP_TXT = "恭喜您!昨天排名上升了%1$s名!超越了榜上%2$s的用户!";
        /**
         * Role names as plain strings; a role stored elsewhere matches one of these only if it is
         * spelled exactly the same.
         */
        public static final String ADMIN_POWER = "admin";
        public static final String NOSTUDY_POWER = "nostudy";
        public static final String USER_POWER = "user";
        public static final String ROOT_POWER = "root";
        public static final String ROOT_TUTORIAL = "tutorial";
    }

    public static class RequestPrompt {
        public static final String MOD_USER_SUCCESS = "修改用户信息成功!";
        public static final String ADD_TUTORIAL_SUCCESS = "添加教程成功!";
        public static final String ADD_ACCTIVITY_SUCCESS = "添加公告/活动成功!";
        public static final String ADD_TUTORIAL_SUCCESS_STA = "添加教程成功!联系管理员审核!";
        public static final String ADD_TUTORIAL_ERROR = "添加教程失败!";
        public static final String MOD_TUTORIAL_SUCCESS = "修改教程成功!";
        public static final String ADD_ACCTIVITY_ERROR = "添加公告/活动失败!";
        public static final String MOD_ACCTIVITY_SUCCESS = "修改公告/活动成功!";
        public static final String MOD_ACCTIVITY_ERROR = "修改公告/活动失败!";
        public static final String MOD_TUTORIAL_ERROR = "修改教程失败!";
        public static final String PAR_SIGN_ERROR = "参数校验失败!";
        public static final String REQUEST_TIMEOUT = "时间戳超时!可能是本地时间不正确!";
        public static final String KEY_INVALID = "key已经失效!";
        public static final String LOGIN_ERROR = "该功能需要登陆!";
        public static final String TEAM_ERROR = "该功能需要加入团队!";
        public static final String LOGIN_RELIST = "登陆已过期,请重新登陆!";
        public static final String NO_POWER_RELIST = "操作失败,权限不足!";
        public static final String PARAMETER_ERROR = "参数错误!";
        /**
         * Each %s takes one argument through String.format; for example,
         * String.format(FIRST_COMPLETION, 5) gives "首次阅读文章，经验+5". UNLICK_SUCCESS_TIME and
         * SERVICE_ERROR work the same way.
         */
        public static final String FIRST_COMPLETION = "首次阅读文章，经验+%s";
        public static final String UNLICK_SUCCESS_TIME = "已完成本节课学习，经验+%s";
        public static final String UNLICK_ERROR_TIME = "此节课还没有达到完成条件哦！";
        public static final String MOD_USER_STUDY_TUTORIAL_ERROR = "修改信息失败";//修改信息:学习教程
        public static final String RECORD_SUCCESS_STUDY_TUTORIAL_ERROR = "记录完成根目录失败";//修改信息:学习教程
        public static final String RECORD_SUCCESS_TUTORIAL_ERROR = "记录完成教程失败!";//修改信息:学习教程
        public static final String SERVICE_ERROR = "服务错误 : %s 暂时还未解锁!";//错误提示

        public static final String ADD_COLLECT_ERROR = "收藏失败!";
        public static final String ADD_COLLECT_SUCCESS = "收藏成功!";

        public static final String SUB_COLLECT_ERROR = "取消收藏失败!";
        public static final String SUB_COLLECT_SUCCESS = "取消收藏成功!";

        public static final String TYPE_COLLECT_ERROR = "type错误!";

        public static final String QR_CODE_ERROR = "生成二维码失败!";
        public static final String QR_LOGIN_ERROR = "扫码登陆失败!";
        public static final String QR_LOGIN_SUCCESS = "扫码登陆成功!";
    }
}
