/*
 * Static formulas that convert open time into study minutes and experience, from an item's text
 * length or video length. First-view methods (GetOne...) pay a fixed amount based on the content,
 * but only once enough time has passed. Repeat-view methods pay a share of the elapsed minutes,
 * capped at five times the content's expected length. The Verify methods test stored or computed
 * totals against that same cap.
 */
package com.ixterix.plus.Utils;

/**
 * 计算经验和学习的类
 */
public class ExpAndStudyUtils {
    /**
     * 获取 HTML文本长度
     */
    public static int Textlength(String a) {
        // Counts characters after removing HTML tags, the listed ASCII and full-width punctuation,
        // and spaces.
        return ToolUtils.delHTMLTag(a).replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]", "").length();
    }

    /**
     * 获取html学习时间
     */
    public static long GetOneHtmlStudyTime(long CurrentTime, long StartTime, int count) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        // Expected reading time is count/100 minutes, and opening for less than 60% of it pays 0:
        // count 1000 needs 6 minutes and then pays 10.
        double result = ComputeUtil.div(count, 100);
        result = ComputeUtil.mul(result, 0.6);
        if (ust < result) return 0;
        return Math.round(ComputeUtil.div(count, 100));
    }

    /**
     * 获取html学习时间
     */
    public static long GetHtmlStudyTime(long CurrentTime, long StartTime, int count) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        // Pays half the elapsed minutes, rounded, so 20 minutes open give 10. If that is not below
        // the cap of count/100*5 (50 for count 1000), the cap is returned instead.
        float result = Math.round(ComputeUtil.mul(ust, 0.5));
        boolean ok = VerifyHtmlStudyTime(result, count);
        if (ok) return Math.round(result);
        return Math.round(ComputeUtil.mul(ComputeUtil.div(count, 100), 5));
    }

    /**
     * 获取视频学习时间
     */
    public static long GetOneVideoStudyTime(long CurrentTime, long StartTime, long videotime) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        float videotimex = DateUtils.SecondChangeMinute(videotime);
        // Same 80% rule as VerifyUnlock: a video that converts to 10 needs 8 elapsed minutes and
        // then pays 10.
        double result = ComputeUtil.mul(videotimex, 0.8);
        if (ust < result) return 0;
        return Math.round(videotimex);
    }

    /**
     * 获取视频学习时间
     * <p>
     * 观看时间 * 0.5
     * 最大限量时长 * 5
     */
    public static long GetVideoStudyTime(long CurrentTime, long StartTime, long time) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        float videotimex = DateUtils.SecondChangeMinute(time);
        float result = Math.round(ComputeUtil.mul(ust, 0.5));
        boolean ok = VerifyVideoStudyTime(result, time);
        if (ok) return Math.round(result);
        return Math.round(ComputeUtil.mul(videotimex, 5));
    }

    /**
     * 获取html经验
     *
     * @return (时间/50)+0.4
     */
    public static long GetOneHtmlEXp(long CurrentTime, long StartTime, int count) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        double counttime = ComputeUtil.div(count, 50);
        // Elapsed minutes are capped at round(count/50), and the result is count/50 plus 0.4 of
        // those minutes. For count 1000, 30 minutes give 20+8=28, 10 minutes give 20+4=24, and
        // under 6 minutes give 0.
        if (ust > counttime) ust = Math.round(counttime);
        double cmal = Math.round(ComputeUtil.mul(ComputeUtil.div(count, 100), 0.6));
        if (ust < cmal) return 0;
        return Math.round(ComputeUtil.div(count, 50) + Math.round(ComputeUtil.mul(ust, 0.4D)));
    }

    /**
     * 计算html页面的经验
     */
    public static long GetHtmlEXp(long CurrentTime, long StartTime, int count) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        float result = Math.round(ComputeUtil.mul(ust, 0.5));
        boolean ok = VerifyHtmlExp(result, count);
        if (ok) return Math.round(result);
        return Math.round(ComputeUtil.mul(ComputeUtil.div(count, 100), 5));
    }


    /**
     * 计算首次观看视频的经验
     */
    public static long GetOneVideoExp(long CurrentTime, long StartTime, long videotime) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        double result = ComputeUtil.mul(DateUtils.SecondChangeMinute(videotime), 0.8);
        if (ust < result) return 0;
        // Pays 1.5 times the converted video length, so 10 becomes 15.
        return Math.round(ComputeUtil.mul(DateUtils.SecondChangeMinute(videotime), 1.5D));
    }

    /**
     * 计算视频的经验
     */
    public static long GetVideoExp(long CurrentTime, long StartTime, long videotime) {
        float ust = DateUtils.MilliSecondChangeMinute(CurrentTime - StartTime);
        // Here elapsed minutes are divided by 0.5, which doubles them: 20 minutes give 40, paid
        // while that stays under five times the converted video length.
        float result = Math.round(ComputeUtil.div(ust, 0.5D));
        boolean ok = VerifyVideoExp(result, videotime);
        if (ok) return Math.round(result);
        return Math.round(ComputeUtil.mul(DateUtils.SecondChangeMinute(videotime), 5));
    }


    /**
     * 验证两段Html学习时间的是否在最大阈值内
     */
    public static boolean VerifyHtmlStudyTime(float total, int count) {
        // The test is strictly below, so a total equal to the rounded cap already fails and repeat
        // pay stops there.
        return total < Math.round(ComputeUtil.mul(ComputeUtil.div(count, 100), 5));
    }

    /**
     * 验证两段视频学习时间的是否在最大阈值内
     */
    public static boolean VerifyVideoStudyTime(float total, long videotime) {
        // Unlike the HTML checks, the video cap is not rounded before the comparison.
        return total < ComputeUtil.mul(DateUtils.SecondChangeMinute(videotime), 5);
    }


    /**
     * 验证两段html经验是否超出最大阈值
     *
     * @param total 总数
     */
    public static boolean VerifyHtmlExp(float total, int count) {
        return total < Math.round(ComputeUtil.mul(ComputeUtil.div(count, 100), 5));
    }

    /**
     * 验证两段视频经验是否超出最大阈值
     *
     * @param total 总数
     */
    public static boolean VerifyVideoExp(float total, long videotime) {
        return total < ComputeUtil.mul(DateUtils.SecondChangeMinute(videotime), 5);
    }
}
