/*
 * Loads a learner's course versions and chapters, then each chapter's topics, then the happy-point
 * values for those topics, and passes each stage to the view. getVersion and getVersionRefresh
 * chain topic requests one chapter at a time into a single flat list, then fire one happy-point
 * request per chapter at once and count the replies on handler before merging the values into that
 * list. getSection lists a chapter's sections and then calls getLeafHappyPoint, which asks for the
 * next level of happy points using the topic codes saved during getVersion. Counters, position
 * index and maps are presenter fields shared by all of these callbacks, so overlapping loads share
 * the same state.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.ExerciseChaptersModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseIChaptersModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseChaptersView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseVersionAndBookNameVO;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

public class ExerciseChaptersPresenter extends AeduBasePresenter<IExerciseChaptersView, IExerciseIChaptersModel> implements IExerciseChaptersPresenter {
    private IExerciseChaptersView view;
    private IExerciseIChaptersModel model;
    private List<String> versions;//版本名称
    private List<String> courseVersionCodes;//版本编码
    private ExerciseVersionAndBookNameVO exerciseVersionAndBookNameVO;
    private ExerciseChaptersVO exerciseChaptersVO;
    private List<ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean> personalCoursesBeens;
    /**
     * Besides choosing which chapter to request next, this index tells the shared topic callback
     * which chapter the reply belongs to, which holds only because requests are chained and never
     * overlap.
     */
    private int currentChapterPosition = 0;//当前该请求的第着位章id下的知识点
    /**
     * Replaced with a fresh ConcurrentHashMap when all chapters' topics are in, so stale values
     * from an earlier load are not merged; before the first load it is null.
     */
    private Map<String, ExerciseHappypointVO.HappyPoinBeen> exerciseHappypointVoMap;//乐点值
    /**
     * Reset to 0 before each fan-out of chapter happy-point requests and compared with the chapter
     * count in handler.
     */
    private AtomicInteger happyPointResponsNum = new AtomicInteger(0);//这里是第几次获取到乐点vo
    private AtomicInteger leafHappyPointResponsNum = new AtomicInteger(0);//获取最后一层级乐点的已回应请求数
    private List<String> sectionTopicCodes;//小节CODE
    private List<String> sectionTopicNames;//小节Name
    /**
     * Filled only by getVersion's happy-point callbacks; nothing in this class clears it, so codes
     * accumulate across repeated getVersion calls and each stored code gets its own leaf request.
     */
    private List<String> exerciseHappypointVoMapKeys;//保存topicCode
    /**
     * Nothing in this class clears it, so leaf values from earlier getSection calls stay and are
     * sent to the view together with new ones.
     */
    private Map<String, ExerciseHappypointVO.HappyPoinBeen> leafHappypointVoMap;//保存没有子节点的topicCode和happyPoint
    private String selectVersionCode;
    private String selectVersionName;
    private String studyMarktopicCode;


    /**
     * Handler(Callback) without a Looper binds to the Looper of the thread that builds the
     * presenter, so each counted reply is processed there one at a time, in the order the messages
     * were posted.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only successful happy-point replies post here, so the merge runs once the number of
            // replies equals the chapter count: with 3 chapters, the third message makes the count
            // 3 and the merge runs.
            happyPointResponsNum.addAndGet(1);
            if (happyPointResponsNum.get() == personalCoursesBeens.size()) {
                // Topics without a code are skipped; a coded topic missing from the map gets null,
                // which clears any value it held before.
                for (int i = 0; i < totalTopicList.size(); i++) {
                    if (totalTopicList.get(i).getTopicCode() != null) {
                        totalTopicList.get(i).setHappyPoinBeen(exerciseHappypointVoMap.get(totalTopicList.get(i).getTopicCode()));
                    }

                }
                view.onGetListHappyPointSuccess(totalTopicList);
            }
            return false;
        }
    });

    /**
     * Same counting scheme as handler, but the target is the number of saved topic codes used as
     * parents in getLeafHappyPoint.
     */
    private Handler leafHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            leafHappyPointResponsNum.addAndGet(1);
            // With 4 saved codes the fourth successful reply makes the count 4 and the whole leaf
            // map is sent; getView() is checked because the view may be gone by the time replies
            // arrive.
            if (leafHappyPointResponsNum.get() == exerciseHappypointVoMapKeys.size())
                if (getView() != null) {
                    getView().setLeafHappyPoint(leafHappypointVoMap);
                }
            return false;
        }
    });


    /**
     * The model from getModel() is cached for getVersion and getVersionRefresh; the other methods
     * call getModel() each time.
     */
    public ExerciseChaptersPresenter(Context context, IExerciseChaptersView view) {
        super(context, view);
        this.view = view;
        this.model = getModel();
        versions = new ArrayList<>();
        courseVersionCodes = new ArrayList<>();
        sectionTopicCodes = new ArrayList<>();
        sectionTopicNames = new ArrayList<>();
        exerciseHappypointVoMapKeys = new ArrayList<>();
        // A concurrent map because leaf replies write to it from the network callbacks while the
        // view may read it.
        leafHappypointVoMap = new ConcurrentHashMap<>();
    }

    private boolean isFirst = true;

    @Override
    public IExerciseIChaptersModel createModel() {
        return new ExerciseChaptersModel();
    }

    @Override
    public void getVersion(final Map getVersionMap) {
        model.getVersionAndBookName(getVersionMap, new CommonCallback<ExerciseVersionAndBookNameVO>() {
            @Override
            public void onResponse(Response<ExerciseVersionAndBookNameVO> response) {

                exerciseVersionAndBookNameVO = response.body();
                // With no object in the reply the version lists are emptied and the method returns
                // without telling the view.
                if (exerciseVersionAndBookNameVO.getObject() == null) {
                    versions.clear();
                    courseVersionCodes.clear();
                    return;
                }
                // These three values back the getters below and keep their previous values when
                // the reply has no object.
                selectVersionCode = exerciseVersionAndBookNameVO.getObject().getCourseVersionCode();
                selectVersionName = exerciseVersionAndBookNameVO.getObject().getCourseVersionName();
                studyMarktopicCode = exerciseVersionAndBookNameVO.getObject().getStudyMarktopicCode();

                if (exerciseVersionAndBookNameVO.getObject().getCourseVersions() != null) {
                    versions.clear();
                    courseVersionCodes.clear();
                    for (int i = 0; i < exerciseVersionAndBookNameVO.getObject().getCourseVersions().size(); i++) {
                        // This path shows full version names; getVersionRefresh shows alias names
                        // instead.
                        versions.add(exerciseVersionAndBookNameVO.getObject().getCourseVersions().get(i).getCourseVersionName());
                        courseVersionCodes
                                .add(exerciseVersionAndBookNameVO.getObject().getCourseVersions().get(i).getCourseVersionCode());
                    }
                    view.setVersions(versions, courseVersionCodes);
                }
                //================下面是获取章的集合
                personalCoursesBeens = exerciseVersionAndBookNameVO.getObject().getPersonalCourses();
                currentChapterPosition = 0;
                // An empty chapter list still sends an empty topic list, so the view clears what
                // it showed before.
                if (personalCoursesBeens == null || personalCoursesBeens.size() == 0) {
                    totalTopicList.clear();
                    view.onGetListSuccess(totalTopicList);
                    getView().showNoChapters();
                    return;
                } else {
                    getView().hideNoChapters();
                }
                // Cleared only after the chapter check so every chapter's topics are appended to
                // an empty list.
                totalTopicList.clear();
                //========下面是依次获取每一章的知识点
                getTopics(personalCoursesBeens, currentChapterPosition, new CommonCallback<ExerciseChaptersVO>() {
                    @Override
                    public void onResponse(Response<ExerciseChaptersVO> topicResponse) {
                        exerciseChaptersVO = topicResponse.body();
                        List<ExerciseChaptersVO.TopicBeen> topicList = exerciseChaptersVO.getList();
                        //下面的是给该章第一个知识点赋CoursesBean
                        if (topicList != null && exerciseChaptersVO.getList().size() != 0) {
                            // The chapter bean is set on the first topic of each chapter only,
                            // which lets the flat list mark where each chapter starts.
                            exerciseChaptersVO.getList().get(0).setCoursesBean(personalCoursesBeens.get(currentChapterPosition));
                        }
                        /**===========集合添加新数据===========*/
                        if (topicList != null) {
                            totalTopicList.addAll(topicList);
                        }
                        currentChapterPosition++;
                        if (currentChapterPosition < personalCoursesBeens.size()) {
                            // Passing this reuses the same callback, so the next reply runs this
                            // code again: with 2 chapters, reply 0 moves the index to 1 and asks
                            // for chapter 1, and reply 1 moves it to 2, which ends the chain.
                            getTopics(personalCoursesBeens, currentChapterPosition, this);
                        } else {
                            view.onGetListSuccess(totalTopicList);
                            // The view gets the topic list now; happy points are filled into these
                            // same objects later by handler.
                            exerciseHappypointVoMap = new ConcurrentHashMap<>();
                            /**===========这里是获取乐点vo的请求===========*/
                            happyPointResponsNum.set(0);
                            for (int j = 0; j < personalCoursesBeens.size(); j++) {
                                // Each chapter is asked for with its course code as parent and the
                                // specialty code the view currently has selected.
                                Map getHappyPointMap = new HashMap(2);
                                getHappyPointMap.put("parentCode", personalCoursesBeens.get(j).getCourseCode());
                                getHappyPointMap.put("specialtyCode", view.getSelectSpecialCode());
                                getHappyPoint(getHappyPointMap, new CommonCallback<ExerciseHappypointVO>() {
                                    @Override
                                    public void onResponse(Response<ExerciseHappypointVO> response) {
                                        ExerciseHappypointVO exerciseHappypointVo0 = response.body();
                                        if (exerciseHappypointVo0 != null && exerciseHappypointVo0.getList() != null && exerciseHappypointVo0.getList().size() != 0) {
                                            for (int k = 0; k < exerciseHappypointVo0.getList().size(); k++) {
                                                String topicCode = exerciseHappypointVo0.getList().get(k).getTopicCode();
                                                // A ConcurrentHashMap rejects null keys, so each
                                                // entry in the reply must carry a topic code.
                                                exerciseHappypointVoMap.put(topicCode , exerciseHappypointVo0.getList().get(k));
                                                exerciseHappypointVoMapKeys.add(topicCode);
                                            }
                                        }

                                        // The message only counts a reply; the data is already in
                                        // the shared map before it is posted.
                                        handler.sendEmptyMessage(0);
                                    }

                                    @Override
                                    public void onRequestDataError(Throwable throwable) {
                                        ToastUtil.show(R.string.get_happy_point_fail);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onRequestDataError(Throwable throwable) {
                        // A failed chapter request ends the chain here: the view is not sent the
                        // topics gathered so far.
                        ToastUtil.show(R.string.get_topic_faile);
                    }
                });

            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                ToastUtil.show(R.string.get_book_version_faile);
            }
        });
    }

    /**
     * 根据前一个List的得到的值来继续获取知识点
     *
     * @param personalCoursesBeens 根据这个集合来获取该章下的知识点
     * @param position             第几次请求
     * @param commonCallback
     */
    public void getTopics(List<ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean> personalCoursesBeens, int position, CommonCallback<ExerciseChaptersVO> commonCallback) {
        // position must be a valid index into the list; only the chapter's course code is sent, as
        // parentCode.
        Map<String, String> map = new HashMap<>(1);
        map.put("parentCode", personalCoursesBeens.get(position).getCourseCode());
        getModel().getTopics(map, commonCallback);
    }

    @Override
    public void getSection(Map getSectionMap) {
        getModel().getTopics(getSectionMap, new CommonCallback<ExerciseChaptersVO>() {
            @Override
            public void onResponse(Response<ExerciseChaptersVO> response) {
                // Cleared on each reply so the view gets only the latest sections; a reply without
                // a list sends two empty lists.
                sectionTopicCodes.clear();
                sectionTopicNames.clear();
                ExerciseChaptersVO exerciseChaptersVo = response.body();
                if (exerciseChaptersVo != null && exerciseChaptersVo.getList() != null) {
                    for (int i = 0; i < exerciseChaptersVo.getList().size(); i++) {
                        sectionTopicCodes.add(exerciseChaptersVo.getList().get(i).getTopicCode());
                        sectionTopicNames.add(exerciseChaptersVo.getList().get(i).getTopicName());
                    }
                }
                getView().setSections(sectionTopicCodes, sectionTopicNames);
                // Leaf happy points are requested after every section reply, using the topic codes
                // saved by getVersion, not the section codes just received.
                getLeafHappyPoint();
            }

            @Override
            public void onRequestDataError(Throwable throwable) {

            }
        });

    }

    @Override
    public String getSelectVersionCode() {
        return selectVersionCode;
    }

    @Override
    public String getSelectVersionName() {
        return selectVersionName;
    }

    @Override
    public String getStudyMarktopicCode() {
        return studyMarktopicCode;
    }

    @Override
    public void getHappyPoint(Map getHappyPointMap, CommonCallback<ExerciseHappypointVO> commonCallback) {
        getModel().getHappyPoint(getHappyPointMap, commonCallback);
    }

    /**
     * 以保存的每个topicCode为parentCode获取下一层级的乐点
     */
    public void getLeafHappyPoint() {
        // The counter is reset before any request is sent, so replies from this round are counted
        // from zero.
        leafHappyPointResponsNum.set(0);
        for (int i = 0; i < exerciseHappypointVoMapKeys.size(); i++) {
            Map getHappyPointMap = new HashMap(1);
            getHappyPointMap.put("parentCode", exerciseHappypointVoMapKeys.get(i));
            getHappyPoint(getHappyPointMap, new CommonCallback<ExerciseHappypointVO>() {
                @Override
                public void onResponse(Response<ExerciseHappypointVO> response) {
                    ExerciseHappypointVO exerciseHappypointVo2 = response.body();
                    if (exerciseHappypointVo2 != null && exerciseHappypointVo2.getList() != null && exerciseHappypointVo2.getList().size() != 0) {
                        for (int l = 0; l < exerciseHappypointVo2.getList().size(); l++) {
                            String topicCode = exerciseHappypointVo2.getList().get(l).getTopicCode();
                            // Replies may arrive in any order; a topic code in more than one reply
                            // keeps the value from the reply that arrived last.
                            leafHappypointVoMap.put(topicCode, exerciseHappypointVo2.getList().get(l));
                        }
                    }
                    // Failed replies skip this post, so one failure leaves the count short and the
                    // view is not updated for this round.
                    leafHandler.sendEmptyMessage(0);
                }

                @Override
                public void onRequestDataError(Throwable throwable) {
                    ToastUtil.show(R.string.get_happy_point_fail);
                }
            });
        }
        // With no saved codes the loop sends nothing and leafHandler never fires, so the view is
        // given the current map directly.
        if (exerciseHappypointVoMapKeys.size() == 0) {
            getView().setLeafHappyPoint(leafHappypointVoMap);
        }
    }

    @Override
    public void getVersionRefresh(Map getVersionMap) {
        model.getVersionAndBookNameRefresh(getVersionMap, new CommonCallback<ExerciseVersionAndBookNameVO>() {
            @Override
            public void onResponse(Response<ExerciseVersionAndBookNameVO> response) {
                exerciseVersionAndBookNameVO = response.body();
                // As in getVersion, an empty object clears the version lists and returns, but here
                // the view's refresh call at the end still runs.
                if (exerciseVersionAndBookNameVO.getObject() == null) {
                    versions.clear();
                    courseVersionCodes.clear();
                    return;
                } else if (exerciseVersionAndBookNameVO.getObject().getCourseVersions() != null) {
                    versions.clear();
                    courseVersionCodes.clear();
                    for (int i = 0; i < exerciseVersionAndBookNameVO.getObject().getCourseVersions().size(); i++) {
                        versions.add(exerciseVersionAndBookNameVO.getObject().getCourseVersions().get(i).getCourseVersionAliasName());
                        courseVersionCodes
                                .add(exerciseVersionAndBookNameVO.getObject().getCourseVersions().get(i).getCourseVersionCode());
                    }
                    view.setVersions(versions, courseVersionCodes);

                }
                //================获取章的集合
                personalCoursesBeens = exerciseVersionAndBookNameVO.getObject().getPersonalCourses();
                currentChapterPosition = 0;
                // Unlike getVersion, an empty chapter list here does not call showNoChapters or
                // hideNoChapters.
                if (personalCoursesBeens == null || personalCoursesBeens.size() == 0) {
                    totalTopicList.clear();
                    view.onGetListSuccess(totalTopicList);
                    view.setRefreshing();
                } else {
                    totalTopicList.clear();
                    //========依次获取每一章的知识点
                    getTopicsRefresh(personalCoursesBeens, currentChapterPosition, new CommonCallback<ExerciseChaptersVO>() {
                        @Override
                        public void onResponse(Response<ExerciseChaptersVO> topicResponse) {
                            exerciseChaptersVO = topicResponse.body();
                            List<ExerciseChaptersVO.TopicBeen> topicList = exerciseChaptersVO.getList();
                            //下面的是给该章第一个知识点赋CoursesBean
                            if (topicList != null && topicList.size() != 0) {
                                exerciseChaptersVO.getList().get(0).setCoursesBean(personalCoursesBeens.get(currentChapterPosition));
                            }
                            /**===========集合添加新数据===========*/
                            if (topicList != null) {
                                totalTopicList.addAll(topicList);
                            }
                            currentChapterPosition++;
                            if (currentChapterPosition < personalCoursesBeens.size()) {
                                // Same chained one-chapter-at-a-time scheme as getVersion, using
                                // the refresh topic call.
                                getTopicsRefresh(personalCoursesBeens, currentChapterPosition, this);
                            } else {
                                view.onGetListSuccess(totalTopicList);
                                exerciseHappypointVoMap = new ConcurrentHashMap<>();
                                /**===========这里是获取乐点vo的请求===========*/
                                happyPointResponsNum.set(0);
                                for (int j = 0; j < personalCoursesBeens.size(); j++) {
                                    Map getHappyPointMap = new HashMap(2);
                                    getHappyPointMap.put("parentCode", personalCoursesBeens.get(j).getCourseCode());
                                    getHappyPointMap.put("specialtyCode", view.getSelectSpecialCode());
                                    getHappyPoint(getHappyPointMap, new CommonCallback<ExerciseHappypointVO>() {
                                        @Override
                                        public void onResponse(Response<ExerciseHappypointVO> response) {
                                            ExerciseHappypointVO exerciseHappypointVo0 = response.body();
                                            if (exerciseHappypointVo0 != null && exerciseHappypointVo0.getList() != null && exerciseHappypointVo0.getList().size() != 0) {
                                                for (int k = 0; k < exerciseHappypointVo0.getList().size(); k++) {
                                                    String topicCode = exerciseHappypointVo0.getList().get(k).getTopicCode();
                                                    exerciseHappypointVoMap.put(topicCode, exerciseHappypointVo0.getList().get(k));
                                                }
                                            }

                                            handler.sendEmptyMessage(0);
                                        }

                                        @Override
                                        public void onRequestDataError(Throwable throwable) {
                                            view.setRefreshing();
                                            // Casts the view to Context, so this error path
                                            // requires the view to be a Context such as an
                                            // Activity.
                                            Toast.makeText((Context) view, mContext.getString(R.string.refresh_fail), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onRequestDataError(Throwable throwable) {
                            Toast.makeText(mContext, mContext.getString(R.string.refresh_fail), Toast.LENGTH_SHORT).show();
                            view.setRefreshing();
                        }
                    });
                }
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                Toast.makeText(mContext, mContext.getString(R.string.refresh_fail), Toast.LENGTH_SHORT).show();
                view.setRefreshing();
            }
        });
        // Runs right after the request is sent, before any callback, in addition to the calls made
        // when the load ends or fails.
        view.setRefreshing();
    }

    /**
     * Same parameters as getTopics; only the model call differs.
     */
    public void getTopicsRefresh(List<ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean> personalCoursesBeens, int position, CommonCallback<ExerciseChaptersVO> commonCallback) {
        Map<String, String> map = new HashMap<>(1);
        map.put("parentCode", personalCoursesBeens.get(position).getCourseCode());
        getModel().getTopicsRefresh(map, commonCallback);
    }

    /**
     * One flat list of all chapters' topics in chapter order; it is cleared at the start of each
     * load and read by handler when the happy points are merged.
     */
    private List<ExerciseChaptersVO.TopicBeen> totalTopicList = new ArrayList<>();

    @Override
    public void getSendVersionRecord(Map getSendVersionRecordMap) {
        // The record is sent and forgotten; both the reply and any error are ignored.
        getModel().sendRecordVersion(getSendVersionRecordMap, new CommonCallback() {
            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onRequestDataError(Throwable throwable) {

            }
        });
    }
}
