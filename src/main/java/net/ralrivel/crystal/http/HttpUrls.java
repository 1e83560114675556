/*
 * Relative endpoint paths kept as string constants, loosely grouped by feature area. Each path is
 * meant to be joined to a base address by plain concatenation, as CacheRequest does with
 * HttpConfig.baseUrl, which ends in a slash, so none of these paths starts with one. The class has
 * no state or methods. A path's text also becomes part of any cache key built from it, so editing
 * a value sends lookups to different cached rows.
 */
package net.ralrivel.crystal.http;

/**
 *
 *http地址
 */


public class HttpUrls {

    /**
     * Joined to HttpConfig.baseUrl, this gives the base address followed directly by
     * mobile/common/login/login.do, with no separator added in between.
     */
    public static final String LOGIN = "mobile/common/login/login.do";
    /**
     * The parentmonitor directory also serves UPDARE_LEARNING_LIMIT, CHECK_PWD,
     * PARENT_CONTROL_TIP, PAREN_CONTROL_SAVE and RESET_CONTROL_PWD. Each repeats the full prefix,
     * so moving that directory means editing every one of them.
     */
    public static final String GET_PERRENT_MONITOR = "mobile/student/parentmonitor/get.do";
    /**
     * The mobile/student/message paths are spread over this one, the three per-source list and
     * detail pairs below, and FIND_NO_READ_COUNT further down.
     */
    public static final String REQUEST_NOTICE_MSG_URL = "mobile/student/message/findMobileNotificationHomepage.do";
    /** 设置-更改时长限制 */
    public static final String UPDARE_LEARNING_LIMIT = "mobile/student/parentmonitor/updateLearningLimit.do";
    /** 设置-更改默认模式 */
    public static final String UPDATE_STUDY_TYPE = "mobile/student/usersettings/updateStudyType.do";
    public static final String CHECK_PWD = "mobile/student/parentmonitor/checkPassword.do";
    /** 学案获取 */
    public static final String BEFOR_INTO_LISTEN_COURSE = "mobile/student/simplecourse/beforIntoListenCourse.do";
    /**
     * Like LOGIN and MINE_LOGOUT, this path sits under mobile/common rather than mobile/student.
     */
    public static final String FETCH_TOKEN = "mobile/common/fetchToken.do";
    public static final String SEND_MOBILE_SMS = "mobile/student/usersettings/sendMobileSms.do";
    public static final String MINE_LOGOUT = "mobile/common/login/logout.do";
    /**
     * Klass, school and system each get a list path here and a matching detail path just after:
     * six constants following one naming scheme.
     */
    public static final String KLASS_MESSAGE_URL = "mobile/student/message/klassMessage.do";
    public static final String SCHOOL_MESSAGE_URL = "mobile/student/message/schoolMessage.do";
    public static final String SYSTEM_MESSAGE_URL = "mobile/student/message/systemMessage.do";
    public static final String KLASS_MSG_DETAIL = "mobile/student/message/klassMessageDetail.do";
    public static final String SCHOOL_MSG_DETAIL = "mobile/student/message/schoolMessageDetail.do";
    public static final String SYSTEM_MSG_DETAIL = "mobile/student/message/systemMessageDetail.do";

    public static final String VERSION_FIND_MAX_VERSION = "mobile/student/checkupdate/findMaxVersion.do";
    /** 文件上传 */
    public static final String COMMON_SUBMIT_FILE = "picture/submitFile.do";
    /**
     * Both file paths start with picture/ rather than mobile/, so they form a tree of their own;
     * the base they are joined to decides which host receives them.
     */
    public static final String COMMON_SUBMIT_UCENTTER_FILE = "picture/submitUcenterFile.do";
    /** 任务 */
    public static final String TASK_YEAR_LIST = "mobile/student/task/findAcademicYearList.do";//年加载
    /**
     * The file name findSpecialtyList.do appears again under mobile/errorquestion for
     * WRONGTOPICS_FIND_SPECIAL_LIST. Only the directory segment tells the two apart, both in the
     * URL and in any cache key.
     */
    public static final String TASK_SUBJECT_LIST = "mobile/student/task/findSpecialtyList.do";//专业加载
    public static final String FIND_TASK_LIST = "mobile/student/task/findTaskList.do";//任务列表
    public static final String TASK_MICRO_DETAIL = "mobile/student/task/studyWeike.do"; //微课详情任务
    /**
     * TASK_UPDATE_MICRO_TIME points at task/updateTaskTimeConsume.do, a different path from
     * UPDATE_TIME_CONSUME, which points at train/updateTimeConsume.do.
     */
    public static final String TASK_UPDATE_MICRO_TIME = "mobile/student/task/updateTaskTimeConsume.do"; //更新微课学习时长
    /**
     * TASK_DETAIL and TASK_DETAIL_NOTIFY differ only by the trailing Notify in viewTask.do versus
     * viewTaskNotify.do.
     */
    public static final String TASK_DETAIL = "mobile/student/task/viewTask.do";
    public static final String TASK_ORAL = "mobile/student/task/studyOralHomework.do";//保存口语接口
    public static final String TASK_ACTIVITY_DETAIL = "mobile/student/task/studyHomework.do";//作业详情
    public static final String TASK_ACTIVITY_SAVE_ANSWER = "mobile/student/task/saveHomework.do";//作业保存答案接口
    public static final String TASK_RESOURCE_DETAIL = "mobile/student/task/studyResource.do";//资源详情
    public static final String TASK_DISCUSS_TOPIC = "mobile/student/task/studyDiscuss.do";//讨论详情加载
    public static final String TASK_DISCUSS_REPLY_LIST = "mobile/student/task/findDiscussReplyByPage.do";//回复列表
    public static final String TASK_DISCUSS_DETAIL_DATA = "mobile/student/task/findDiscussSubReply.do";//子讨论列表数据
    public static final String TASK_DISCUSS_THUMBS_UP = "mobile/student/task/addGood.do";//点赞
    public static final String TASK_DISCUSS_DELETE = "mobile/student/task/deleteReply.do";//删除子讨论
    public static final String TASK_START_EXAM = "mobile/student/task/startExam.do";//启动考试
    /**
     * SAVE_REPLY has no TASK_ prefix in its name, yet its path lies in the same
     * mobile/student/task directory as the constants around it.
     */
    public static final String SAVE_REPLY = "mobile/student/task/saveReply.do";//保存回复
    public static final String TASK_DETAIL_NOTIFY = "mobile/student/task/viewTaskNotify.do";//消息结果查询
    /**
     * This path lies in mobile/student/notify, not in task like its neighbours.
     */
    public static final String FIND_TASK_NOTIFY_URL = "mobile/student/notify/findTaskNotify.do";//根据用户id查询消息
    public static final String FIND_UNSUBMIT_TASK_COUNT = "mobile/student/task/findUnsubmitTaskCount.do";//获取未完成的人物的数目
    /** 点播 */
    public static final String FIND_SIMPLE_COURSE_LIST = "mobile/student/simplecourse/findSimpleCourseList.do";
    public static final String FIND_SIMPLE_COURSE_ACTIVITY = "mobile/student/simplecourse/findSimpleCourseActivity.do";
    /**
     * This constant and FIND_SIMPLE_COURSE_ACTIVITY differ only by the List suffix in the file
     * name, so each resolves to its own path and cache key.
     */
    public static final String FIND_SIMPLE_COURSE_ACTIVITY_LIST = "mobile/student/simplecourse/findSimpleCourseActivityList.do";
    public static final String LOG_SIMPLE_COURSE_ACTIVITY_STUDY_RECORD = "mobile/student/simplecourse/logSimpleCourseActivityStudyRecord.do";
    public static final String LISTEN_COURSE_STOP = "mobile/student/simplecourse/listenCourseStop.do";
    /**
     * The file name here is practiceRecord.do in camel case, while EXERCISE_PRACTICE_RECORD uses
     * practicerecord.do in lessonthreepractice. The text is used verbatim, so letter case is part
     * of the address.
     */
    public static final String LEARN_PRACTICE_RECORD = "mobile/student/simplecourse/practiceRecord.do";
    /** 获取历史专业列表 */
    public static final String FIND_GRADE_SPECIALTY_LIST = "mobile/student/simplecourse/findGradeSpecialtyList.do";
    public static final String FIND_SIMPLE_COURSE_ACTIVITY_COMMENT_LIST = "mobile/student/simplecourse/findSimpleCourseActivityCommentList.do";
    /** 点播-评价与点赞 */
    public static final String COMMENT_SCORE_FINISH = "mobile/student/simplecourse/commentScoreFinish.do";
    public static final String FIND_SIMPLE_COURSE_ACTIVITY_STAR_COUNT = "mobile/student/simplecourse/findSimpleCourseActivityStarCount.do";//获取某一个视频点赞数
    /**
     * Despite its place among the simplecourse entries, this path belongs to the parentmonitor
     * directory.
     */
    public static final String PARENT_CONTROL_TIP = "mobile/student/parentmonitor/tip.do";
    /** 任务-取得学情分析数据  */
    public static final String REQUEST_RANKING = "mobile/student/statistics/findKlassRankList.do";
    /**
     * REQUEST_RANKING and this constant share mobile/student/statistics with the analysis paths
     * below. REQUEST_RANKING is a different path from KLASS_RANKING, which lives in the klass
     * directory.
     */
    public static final String REQUEST_USER_GRANDES = "mobile/student/statistics/findStudentGrades.do";
    /** 学情分析查询 */
    public static final String REQUEST_OTS_DETAILS = "mobile/student/statistics/findOtsSpecialtyStatistics.do";
    public static final String REQUEST_DATA_PK= "mobile/student/statistics/findStudentKlassStatistics.do";
    /** 学情分析-查询统计 */
    public static final String REQUEST_STUDY_COUNT_DATA_BY_GRADES = "mobile/student/statistics/findStudentStatisticsByGradeCode.do";
    /**  课堂练习 */
    public static final String LEARN_SIGN_CARD = "mobile/student/daymarklog/dayMark.do";
    /**
     * The lessonthreepractice paths start with several all-lowercase file names and switch to
     * camel case from previewBeforeClass.do on; keep each exactly as written.
     */
    public static final String EXERCISE_SUBJECT = "mobile/student/lessonthreepractice/findstudentspecial.do";
    public static final String EXERCISE_VERSION_BOOKNAME = "mobile/student/lessonthreepractice/findstupersonalcourse.do";
    public static final String EXERCISE_CHAPTERNAME = "mobile/student/lessonthreepractice/findstupersonaltopic.do";
    public static final String EXERCISE_HAPPYPOINT = "mobile/student/lessonthreepractice/findstutopicscore.do";
    public static final String EXERCISE_PREPARE_WEB = "mobile/student/lessonthreepractice/previewBeforeClass.do";
    public static final String EXERCISE_MAKE_PRACTICE_WEB = "mobile/student/lessonthreepractice/startPractice.do";
    public static final String EXERCISE_GET_PRACTICE_RESULT = "mobile/student/lessonthreepractice/submitTestpager.do";
    /**
     * viewPaperCard.do exists in three directories: here, under simplecourse for
     * LEARN_PRACTICE_GRADE, and under errorquestion for VIEW_PAPER_CARD. The constant chosen fixes
     * which one is requested.
     */
    public static final String EXERCISE_GRADE = "mobile/student/lessonthreepractice/viewPaperCard.do";
    public static final String EXERCISE_CHECK_ANALYSIS = "mobile/student/lessonthreepractice/viewPractice.do";
    public static final String EXERCISE_PRACTICE_RECORD = "mobile/student/lessonthreepractice/practicerecord.do";
    public static final String EXERCISE_SEND_VERSION_RECORD = "mobile/student/lessonthreepractice/updatecourseversionmark.do";
    public static final String LEARN_PRACTICE_GRADE = "mobile/student/simplecourse/viewPaperCard.do";
    /** 用户设置获取 */
    public static final String USER_SETTING = "mobile/student/usersettings/get.do";
    //获取手机绑定的电话号码
    public static final  String GET_BIND_MOBILE = "mobile/student/usersettings/getBindMobileByUserId.do";

    /**
     * save.do is also the file name for PAREN_CONTROL_SAVE, PERSIONAL_FEED_BACK and
     * LOGIN_SAVE_ACTIVATION_INFO; only the directory tells the four apart.
     */
    public static final String WRITTEN_SAVE = "mobile/student/usersettings/save.do";
    //验证手机注册短信验证码的
    public static final  String CHEK_MOBILE_SMS_CODE = "mobile/student/usersettings/checkMobileSmsCode.do";
    public static final String PAREN_CONTROL_SAVE = "mobile/student/parentmonitor/save.do";
    //性质反馈保存
    public static final String PERSIONAL_FEED_BACK="mobile/student/userfeedback/save.do";
    /**
     * resetPassword.do appears both here under parentmonitor and under usercenter for
     * LOGIN_RESET_PASS; these are two distinct paths.
     */
    public static final String RESET_CONTROL_PWD = "mobile/student/parentmonitor/resetPassword.do";
    //收藏答案（追问或者抢答提交）
    public static final String SAVE_PEEK_ISSUE = "mobile/student/issue/savePeekIssue.do";
    /** 提交问题 */
    public static final String SAVE_ISSUE = "mobile/student/issue/saveIssue.do";
    /** 问题列表 */
    public static final String ISSUE_LIST = "mobile/student/issue/issueList.do";
    /**
     * The mobile/common/login directory also serves LOGIN, MINE_LOGOUT, LOGIN_WITH_SESSION_ID,
     * GET_IMAGE_CODE, LOGIN_SEND_SMS and LOGIN_BY_MOBILE_VERIFY_CODE.
     */
    public static final String GEET_QUICK_LOGIN = "mobile/common/login/geetestQuicklogin.do";
    public static final String UPDATE_GOOD_ISSUE = "mobile/student/issue/updateGoodIssue.do";
    /** 更新token */
    public static final String UPDATE_TOKEN = "mobile/student/mobiledevice/updateToken.do";
    /** 获取历史年 */
    public static final String ACADEMIC_YEAR_LIST = "mobile/student/issue/academicYearList.do";
    public static final String UPDATE_TIME_CONSUME = "mobile/student/train/updateTimeConsume.do";

    /**
     * Though generically named, OPEN_TEST lies in the task directory, while OPEN_TASK lies in
     * train.
     */
    public static final String OPEN_TEST = "mobile/student/task/studyTrainTest.do";
    /**  训练与测试 */
    public static final String LIST_TRAIN_TEST_LOG = "mobile/student/task/listTrainTestLog.do";
    public static final String TRAIN_OPEN_STUDY_ANSWER_OR_TEST = "mobile/student/train/openXueAnOrLianXi.do";
    /** 查询问题详情 */
    public static final String ISSUE_DETAIL = "mobile/student/issue/issueDetail.do";
    /**
     * The issue paths for detail, replies and action log sit side by side; SAVE_ISSUE_REPLY
     * further down adds to the same directory.
     */
    public static final String ISSUE_REPLY_LIST = "mobile/student/issue/issueReplyList.do";
    public static final String ISSUE_ACTION_LOG_LIST = "mobile/student/issue/issueActionLogList.do";

    /** 查询老师的list*/
    public static final String TEACHER_LIST = "mobile/student/issue/teacherList.do";
    /** 删除追问问题 */
    public static final String DELETE_ISSUE = "mobile/student/issue/deleteIssue.do";
    public static final String SAVE_ISSUE_REPLY = "mobile/student/issue/saveIssueReply.do";
    /** 跳转申学习 */
    public static final String TRAIN_STUDY_LOG = "mobile/student/train/listLogByUserTaskId.do";
    /**
     * The train directory holds these question and comment paths along with TRAIN_STUDY_LOG,
     * OPEN_TASK, UPDATE_TIME_CONSUME and TRAIN_OPEN_STUDY_ANSWER_OR_TEST.
     */
    public static final String TRAIN_GET_QUESTION = "mobile/student/train/getQuestion.do";
    public static final String TRAIN_SAVE_COMMENT = "mobile/student/train/saveComment.do";
    public static final String TRAIN_SUBMIT_QUESTION = "mobile/student/train/submitQuestion.do";
    public static final String VIEW_EXAM_STATISTICS = "mobile/student/task/viewExamStatistics.do";
    public static final String OPEN_TASK = "mobile/student/train/openTask.do";
    /**
     * The constant name says report log, but the path requested is task/viewTrainTest.do.
     */
    public static final String LOOK_TRAIN_REPORT_LOG = "mobile/student/task/viewTrainTest.do";
    public static final String SPECIALTY_ISSUE_LIST = "mobile/student/issue/specialtyIssueList.do";
    public static final String FIND_ISSUE = "mobile/student/issue/findIssue.do";
    public static final String PEEK_ISSUE_LIST = "mobile/student/issue/peekIssueList.do";
    /** 个人设置-更换手机号 */
    //绑定手机
    public static final String LOGIN_BIND_MOBILE = "mobile/student/usercenter/bindingMobile.do";
    public static final String LOGIN_CHECK_MOBILE = "mobile/student/usercenter/checkMobileCode.do";
    /**
     * LOGIN_RESET_PASS is a usercenter path despite its LOGIN_ prefix.
     */
    public static final String LOGIN_RESET_PASS = "mobile/student/usercenter/resetPassword.do";
    /** 个人设置-我的消息 */
    public static final String FIND_NO_READ_COUNT = "mobile/student/message/findNoReadCount.do";
    /** 个人设置-绑定手机 */
    public static final String USERCENTER_BIND_MOBILE = "mobile/student/usercenter/bindingMobile.do";
    /**
     * LOGIN_BIND_MOBILE and USERCENTER_BIND_MOBILE hold the same string, as do LOGIN_CHECK_MOBILE
     * and this constant. Given the same parameters, each pair builds the same cache key and so
     * shares cached rows.
     */
    public static final String USERCENTER_CHECK_MOBILE_CODE = "mobile/student/usercenter/checkMobileCode.do";
    /** 获取所有区（区地址的id） */
    public static final String MINE_GET_AREA_LIST_BY_PARENT_ID = "mobile/student/usercenter/findByParentId.do";
    /** 个人设置-选择学校 */
    public static final String LOGIN_GET_SCHOOL_LIST = "mobile/enterschool/guide/listSchool.do";
    /**
     * The enterschool/guide paths are the only ones under mobile/enterschool.
     */
    public static final String LOGIN_UPDATE_SCHOOL = "mobile/enterschool/guide/updateSchool.do";
    /** 获取年级列表 ＆ 获取班级　＆　保存确定信息 */
    public static final String LOGIN_GET_GRADE_LIST = "mobile/student/init/gradeList.do";
    /**
     * klassList.do also exists under mobile/student/klass as KLASS_SELECT_CLASS; the init and
     * klass directories keep the two apart.
     */
    public static final String LOGIN_GET_CLASS_LIST = "mobile/student/init/klassList.do";
    public static final String LOGIN_SAVE_ACTIVATION_INFO = "mobile/student/init/save.do";
    /**
     * This path sits under mobile/common, outside the student tree.
     */
    public static final String GET_SCHOOL_CONFIG = "mobile/common/schoolconfig/getSchoolConfig.do";
    /** 个人设置-修改地区 */
    public static final String MINE_UPDATE_AREA = "mobile/student/usercenter/updateArea.do";
    /** 个人设置-选择班级 */
    public static final String MINE_FIND_MY_CLASS = "mobile/student/usercenter/findMyKlass.do";
    public static final String MINE_FIND_TEACHING_CLASS_LIST = "mobile/student/usercenter/findTeachingKlassList.do";
    /**
     * The constant name speaks of joining or quitting, but the path requested is
     * saveAuditKlass.do.
     */
    public static final String MINE_JOIN_OR_QUIT_CLASS = "mobile/student/usercenter/saveAuditKlass.do";
    /** 个人设置-修改头像 */
    public static final String MINE_UPDATE_IMAGE_PATH = "mobile/student/usercenter/updateImagePath.do";
    public static final String MINE_CHECK_AND_CHANGE_PASSWORD = "mobile/student/usercenter/checkAndChangePassword.do";
    public static final String MINE_UPDATE_GENDER = "mobile/student/usercenter/updateGender.do";
    public static final String MINE_UPDATE_BIRTHDAY = "mobile/student/usercenter/updateBirthday.do";
    public static final String MINE_GET_IS_PHONE_BINDING = "mobile/student/usercenter/alreadyBinding.do";
    /**
     * Another mobile/common/login path. GET_IMAGE_CODE further down shares the file name
     * randImage.do with USERCENTER_RAND_IMAGE, but the two lie in different directories.
     */
    public static final String LOGIN_WITH_SESSION_ID = "mobile/common/login/loginWithSessionId.do";
    /** 个人设置－学分历史 */
    public static final String MINE_FIND_SCORE_BY_PAGE = "mobile/student/scorelog/findScoreByPage.do";
    public static final String MINE_FIND_STUDENT_BY_ID = "mobile/student/usercenter/findStudentById.do";
    /** 个人设置-学习日历 */
    public static final String MINE_CALENDAR = "mobile/student/daymarklog/getDayMarkByAcademicYear.do";
    public static final String MINE_CALENDAR_DETAIL = "mobile/student/daymarklog/getDayStudyRecord.do";
    /**
     * The userfeedback directory holds two paths: createUserFeedback.do here and save.do for
     * PERSIONAL_FEED_BACK.
     */
    public static final String MINE_CREATE_USER_FEED_BACK = "mobile/student/userfeedback/createUserFeedback.do";
    /** 个人设置 - 我的班级 */
    public static final String KLASS_PAGE_INFO = "mobile/student/klass/klassIndex.do";
    public static final String KLASS_GOOD_INFO = "mobile/student/klass/updateStudentGoodCount.do";
    /**
     * This path lies in mobile/student/mobileinfo, even though its name carries the MINE_ prefix
     * of the usercenter entries.
     */
    public static final String MINE_GET_INTRODUCTIONS = "mobile/student/mobileinfo/findByType.do";
    /** 获取我的班级名称 */
    public static final String KLASS_SELECT_CLASS = "mobile/student/klass/klassList.do";
    /**
     * This klass-directory ranking path is distinct from REQUEST_RANKING in statistics.
     */
    public static final String KLASS_RANKING = "mobile/student/klass/findKlassStuentRank.do";
    /** 获取所有团队信息 */
    public static final String KLASS_STUDENT_ALL = "mobile/student/klass/findKlassStuent.do";
    public static final String KLASS_STUDENT_TEAM = "mobile/student/klass/findKlassStuentIndex.do";
    /**
     * KLASS_STUDENT_TEAM and this constant share the klass directory but differ in file name,
     * findKlassStuentIndex.do versus findKlassGroupStuent.do.
     */
    public static final String KLASS_STUDENT_TEAM_DETAIL = "mobile/student/klass/findKlassGroupStuent.do";
    public static final String KLASS_TEACHER_NAME_DETAIL = "mobile/student/klass/findKlassTeacher.do";
    /** 盲点诊断 */
    public static final String BLIND_SPOT_PUSH = "mobile/errorquestion/blindspotPush.do";

    /**
     * The errorquestion paths sit directly under mobile/, without the student segment that most
     * other paths carry.
     */
    public static final String WRONGTOPICS_FIND_WEEK_BLIND_SPOT_LIST = "mobile/errorquestion/findWeekBlindSpotList.do";
    /**
     * The constant name says newest wrong topics, but the path requested is
     * findWrongQuestionList.do.
     */
    public static final String WRONGTOPICS_FIND_NEWEST_WRONG_TOPIC_LIST = "mobile/errorquestion/findWrongQuestionList.do";
    public static final String WRONGTOPICS_FIND_ERROR_QUESTION_LIST = "mobile/errorquestion/findErrorQuestionList.do";
    public static final String WRONGTOPICS_FIND_SPECIAL_LIST = "mobile/errorquestion/findSpecialtyList.do";
    public static final String WRONGTOPICS_GET_ERROR_QUESTION_DETAIL = "mobile/errorquestion/errorQuestionDetails.do";
    public static final String WRONGTOPICS_REMOVE_OTS_TOPIC = "mobile/errorquestion/removeWrongQuestion.do";
    /**
     * Two similar names lead to separate paths: this one to changeWrongType.do, and
     * WRONGTOPICS_MODIFY_ERROR_TYPE to updateErrorTypeByErrorQuestionId.do.
     */
    public static final String WRONGTOPICS_MODIFY_OTS_ERROR_TYPE = "mobile/errorquestion/changeWrongType.do";
    public static final String WRONGTOPICS_MODIFY_ERROR_TYPE = "mobile/errorquestion/updateErrorTypeByErrorQuestionId.do";
    public static final String WRONGTOPICS_SAVE_ERROR_QUESTION = "mobile/errorquestion/saveErrorQuestion.do";
    public static final String WRONGTOPICS_DELETE_ERROR_QUESTION = "mobile/errorquestion/deleteErrorQuestionByErrorQuestionId.do";
    public static final String WRONGTOPICS_GET_ERROR_QUESTION_BASE_DATA = "mobile/errorquestion/errorQuestionBaseData.do";
    /**
     * The blind-spot record path ends in listBlindspotErrorRedoLog.do, also in the errorquestion
     * directory.
     */
    public static final String REQUEST_BLINDRECORD = "mobile/errorquestion/listBlindspotErrorRedoLog.do";
    public static final String VIEW_CLEAR_RESULT = "mobile/errorquestion/viewClearResult.do";
    public static final String VIEW_PAPER_CARD = "mobile/errorquestion/viewPaperCard.do";
    /** 开启自助优化 */
    public static final String GET_PERSIONAL_MAX = "mobile/student/policyversion/getMax.do";

    /**用户中心，获取随机数*/
    public static final String USERCENTER_RAND_IMAGE = "mobile/student/usercenter/randImage.do";
    /**用户中心，验证手机号是否可绑定并发送短信*/
    public static final String USERCENTER_CHECK_BINDING_AND_SEND_SMS = "mobile/student/usercenter/checkBindingAndSendSms.do";
    /**用户中心，修改手机号*/
    public static final String USERCENTER_CHANGE_MOBILE = "mobile/student/usercenter/changeMobile.do";

    /**验证码图片*/
    public static final String GET_IMAGE_CODE = "mobile/common/login/randImage.do";

    /** 发送短信验证码，用于登陆和绑定手机号 **/
    public static final String LOGIN_SEND_SMS = "mobile/common/login/sendSms.do";

    /** 登陆并绑定手机号 **/
    public static final String LOGIN_BY_MOBILE_VERIFY_CODE = "mobile/common/login/loginByMobileVerifyCode.do";

}
