/*
 * Pairs each school subject's display name with an icon resource. Every subject has a normal
 * constant and a gray "_Ash" constant. parse checks the subject id first and then the subject
 * name, and the flag chooses between the gray and normal icon. Names it does not know fall back to
 * the normal Chinese icon.
 */
package net.ralrivel.crystal.dictionary;

import net.ralrivel.crystal.R;

/**
 * <p>Description: 课程学习-科目枚举</p>
 */

public enum StudyCountSubjectEnum {
    // 语文
    Chinese("语文", R.mipmap.chinese),
    // Math数学
    Math("数学", R.mipmap.math),
    // English 英语
    English("英语", R.mipmap.englishi),
    // Physics 物理
    Physics("物理", R.mipmap.physics),
    // Chemistry 化学
    Chemistry("化学", R.mipmap.chemistry),
    // Biology 生物
    Biology("生物", R.mipmap.biology),
    // Geography 地理
    Geography("地理", R.mipmap.geography),
    // History 历史
    History("历史", R.mipmap.history),
    // Politics 政治
    Poolitics("政治", R.mipmap.politics),
    // Career_Planning 生涯规划
    Career_Planning("生涯规划", R.mipmap.course_career_planning),
    // Calligraphy 书法
    Calligraphy("书法", R.mipmap.ic_subject_calligraphy),


    //灰色
    Chinese_Ash("语文", R.mipmap.chinese_ash),
    // Math数学
    Math_Ash("数学", R.mipmap.math_ash),
    // English 英语
    English_Ash("英语", R.mipmap.englishi_ash),
    // Physics 物理
    Physics_Ash("物理", R.mipmap.physics_ash),
    // Chemistry 化学
    Chemistry_Ash("化学", R.mipmap.chemistry_ash),
    // Biology 生物
    Biology_Ash("生物", R.mipmap.biology_ash),
    // Geography 地理
    Geography_Ash("地理", R.mipmap.geography_ash),
    // History 历史
    History_Ash("历史", R.mipmap.history_ash),
    // Politics 政治
    Poolitics_Ash("政治", R.mipmap.politics_ash),
    // Career_Planning 生涯规划
    Career_Planning_Ash("生涯规划", R.mipmap.course_career_planning_ash),
    // Calligraphy 书法
    Calligraphy_Ash("书法", R.mipmap.ic_subject_calligraphy_ash);


    private String key;
    private int value;

    StudyCountSubjectEnum(String key, int value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 获取枚举值
     *
     * @param subjectName 科目名称
     * @param subjectId   科目id
     * @param flag        为0时取灰色图标
     * @return 图标资源id
     */
    public static int parse(String subjectName, String subjectId, int flag) {
        // Every path below overwrites this start value, so it only matters if the switch is
        // changed.
        int iconRes = Chinese.getValue();
        // 科目id为38时为书法
        if (subjectId.equals("38")) {
            // The id check runs before the name and wins over it, so parse("数学", "38", 1) returns
            // the normal Calligraphy icon. subjectId must be non-null because equals is called on
            // it.
            return flag == 0 ? Calligraphy_Ash.getValue() : Calligraphy.getValue();
        }
        // Matching uses the exact name text, and a null subjectName makes the String switch throw.
        // For example, parse("物理", "7", 0) gives Physics_Ash's icon, while any flag other than 0,
        // such as 2, gives the normal Physics icon.
        switch (subjectName) {
            case "语文":
                iconRes = flag == 0 ? Chinese_Ash.getValue() : Chinese.getValue();
                break;
            case "数学":
                iconRes = flag == 0 ? Math_Ash.getValue() : Math.getValue();
                break;
            case "英语":
                iconRes = flag == 0 ? English_Ash.getValue() : English.getValue();
                break;
            case "物理":
                iconRes = flag == 0 ? Physics_Ash.getValue() : Physics.getValue();
                break;
            case "化学":
                iconRes = flag == 0 ? Chemistry_Ash.getValue() : Chemistry.getValue();
                break;
            case "生物":
                iconRes = flag == 0 ? Biology_Ash.getValue() : Biology.getValue();
                break;
            case "地理":
                iconRes = flag == 0 ? Geography_Ash.getValue() : Geography.getValue();
                break;
            case "历史":
                iconRes = flag == 0 ? History_Ash.getValue() : History.getValue();
                break;
            case "政治":
                iconRes = flag == 0 ? Poolitics_Ash.getValue() : Poolitics.getValue();
                break;
            case "生涯规划":
                iconRes = flag == 0 ? Career_Planning_Ash.getValue() : Career_Planning.getValue();
                break;
            // Unknown names land here and get the normal Chinese icon even when flag is 0. This
            // includes "书法" when the id is not "38".
            default:
                iconRes = Chinese.getValue();
                break;
        }

        return iconRes;

    }


    public String getKey() {
        return key;
    }

    /**
     * The setters change the one shared constant, so a new key or icon is seen by every later
     * caller in the process, including parse.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }


}
