/*
 * Drives the home screen: each public method starts a request through the model, and an inner
 * callback turns the response into a call on the view. The today-work and wrong-topic requests are
 * chained. The work response is kept in todayWorkListVOs and then triggers the wrong-topic
 * request, whose response is shown together with that kept list. The school configuration result
 * only sets whether the view allows clicks, and it falls back to disabled on a request error or no
 * network.
 */
package net.ralrivel.crystal.modules.home.presenter;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.home.entity.SchoolConfigVO;
import net.ralrivel.crystal.modules.home.entity.TodayWorkListVO;
import net.ralrivel.crystal.modules.home.entity.TodayWorkVO;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopicVO;
import net.ralrivel.crystal.modules.home.entity.UnSubmitTaskCountVO;
import net.ralrivel.crystal.modules.home.entity.UserInfoVO;
import net.ralrivel.crystal.modules.home.entity.UserVO;
import net.ralrivel.crystal.modules.home.model.HomeModel;
import net.ralrivel.crystal.modules.home.model.IHomeModel;
import net.ralrivel.crystal.modules.home.view.IHomeView;

import retrofit2.Response;

public class HomePresenter extends AeduBasePresenter<IHomeView, IHomeModel> implements IHomePresenter {

    /**
     * Holds the last today-work list between the two chained requests. It stays null until a work
     * response has arrived, so calling requestTodayWrongTopicData directly before then gives the
     * view a null list.
     */
    private List<TodayWorkListVO> todayWorkListVOs;
    private static String TAG = "HomePresenter";

    public HomePresenter(Context context, IHomeView view) {
        super(context, view);
    }

    @Override
    public IHomeModel createModel() {
        return new HomeModel();
    }

    @Override
    public void requestMyInfo() {
        getModel().requestMyInfo(new UserInfoCallBack());
    }

    @Override
    public void requestWorkRabulation() {
        Map<String, String> map = new HashMap<>(4);
        map.put("academicYear", "0");
        Date d = new Date();
        // Both dates come from the same instant, formatted in the default time zone. startDate
        // carries only the day, and endDate adds hours, minutes and seconds, so startDate names
        // today and endDate the current moment within it.
        map.put("startDate", new SimpleDateFormat("yyyy-MM-dd").format(d));
        map.put("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d));
        getModel().requestWorkRabulation(map,new TodayWorkCallBack());
    }

    @Override
    public void requestLastTaskCompletedCount(Map map) {
        getModel().requestLastTaskCompletedCount(map,new LastTaskCompletedCountCallBack());
    }

    @Override
    public void requestTodayWrongTopicData() {
        getModel().requestTodayWrongTopicData(new TodayWrongTopicDataCallBack());
    }

    @Override
    public void getSchoolConfig() {
        getModel().getSchoolConfig(new CommonCallback<SchoolConfigVO>() {
            @Override
            public void onResponse(Response<SchoolConfigVO> response) {
                SchoolConfigVO vo = response.body();
                // A flag of 1 gives false, which disables clicks; any other value, including an
                // unset 0, gives true.
                getView().updateClickEnable(1 == vo.getFunctionOfflineEnable() ? false : true);
            }
            @Override
            protected void onComplete() {
                super.onComplete();
            }
            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().updateClickEnable(false);
            }
            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                getView().updateClickEnable(false);
            }
        });
    }

    class TodayWrongTopicDataCallBack extends CommonCallback<TodayWrongTopicVO> {
        @Override
        public void onResponse(Response<TodayWrongTopicVO> response) {
            // Combines the work list kept by TodayWorkCallBack with this response's object, so the
            // view gets both parts in one call.
            getView().initWorkRabulationData(todayWorkListVOs, response.body().getObject());
        }

        @Override
        public void onRequestDataError(Throwable e) {
            super.onRequestDataError(e);
        }

        @Override
        protected void onComplete() {
            super.onComplete();
        }
    }

    class LastTaskCompletedCountCallBack extends CommonCallback<UnSubmitTaskCountVO> {
        @Override
        public void onResponse(Response<UnSubmitTaskCountVO> response) {
            getView().initUnSubmitTaskCount(response.body().getUnSubmitTaskCount());
        }
    }

    private class TodayWorkCallBack extends CommonCallback<TodayWorkVO> {
        @Override
        public void onResponse(Response<TodayWorkVO> response) {
            // The list is stored before the wrong-topic request starts, because that request's
            // callback reads it from this field.
            todayWorkListVOs = response.body().getList();
            requestTodayWrongTopicData();
        }

        @Override
        public void onRequestDataError(Throwable e) {
            super.onRequestDataError(e);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    private class UserInfoCallBack extends CommonCallback<UserVO> {
        @Override
        public void onResponse(Response<UserVO> response) {
            UserInfoVO object = response.body().getObject();
            getView().initUserData(object);
        }

        /**
         * Unlike the other callbacks, this one does not call super and passes only the error
         * message to the view.
         */
        @Override
        public void onRequestDataError(Throwable e) {
            getView().initUserDataFailture(e.getMessage());
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().initUserDataComplete();
        }
    }

}
