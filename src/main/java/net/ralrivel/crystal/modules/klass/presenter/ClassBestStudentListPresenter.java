/*
 * Presenter for a ranking list screen that asks the model for ranking data and sends "good info"
 * requests, then turns each asynchronous callback into view updates. getRanking and
 * getRankingRefresh take the same kind of map and show the ranking the same way. They differ in
 * which view state they reset: getRanking calls setLoadeingMore and handles the no-network case,
 * while getRankingRefresh calls setRefreshing. The view given to the constructor must also
 * implement INoNetworkUI, because getRanking casts it to that type.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.klass.klassvo.KlassGoodInfoVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassRankingVO;
import net.ralrivel.crystal.modules.klass.model.ClassBestStudentListModel;
import net.ralrivel.crystal.modules.klass.model.IBestStudentListModel;
import net.ralrivel.crystal.modules.klass.view.IBestStudentListView;

import retrofit2.Response;

public class ClassBestStudentListPresenter extends AeduBasePresenter<IBestStudentListView, IBestStudentListModel>
        implements IBestStudentListPresenter {
    public ClassBestStudentListPresenter(Context context, IBestStudentListView view) {
        super(context, view);
    }

    @Override
    public IBestStudentListModel createModel() {
        return new ClassBestStudentListModel();
    }


    @Override
    public void getRanking(Map rankingMap) {
        // The ranking is shown only when the object and a non-empty list are both present. Only
        // then is setLoadeingMore called and the no-network UI hidden, so an empty or partial
        // reply leaves the view unchanged.
        getModel().getRanking(rankingMap, new CommonCallback<KlassRankingVO>() {
            @Override
            public void onResponse(Response<KlassRankingVO> response) {
                KlassRankingVO bo = response.body();
                if (bo.getObject() != null && bo.getList() != null && !bo.getList().isEmpty()) {
                    getView().showRanking(bo.getObject(), bo.getList());
                    getView().setLoadeingMore();
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                }

            }

            @Override
            public void onRequestDataError(Throwable e) {
                // A failed request calls setLoadeingMore, as a full reply does, but shows nothing.
                getView().setLoadeingMore();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void sendGoodInfo(Map goodInfoMap) {
        // The reply is only logged. Adding "" turns a null message into the text "null", and
        // request errors are ignored.
        getModel().setGoodInfo(goodInfoMap, new CommonCallback<KlassGoodInfoVO>() {
            @Override
            public void onResponse(Response<KlassGoodInfoVO> response) {
                KlassGoodInfoVO bo = response.body();
                LogUtils.d("KlassGoodInfoVO", bo.getMessage() + "");

            }

            @Override
            public void onRequestDataError(Throwable e) {

            }
        });
    }

    @Override
    public void getRankingRefresh(Map rankingMap) {
        // Unlike getRanking, setRefreshing runs after every reply, empty or not, and on error. The
        // no-network UI is not touched here.
        getModel().getRankingRefresh(rankingMap, new CommonCallback<KlassRankingVO>() {
            @Override
            public void onResponse(Response<KlassRankingVO> response) {
                KlassRankingVO bo = response.body();
                if (bo.getObject() != null && bo.getList() != null && !bo.getList().isEmpty()) {
                    getView().showRanking(bo.getObject(), bo.getList());
                }
                getView().setRefreshing();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().setRefreshing();
            }

        });
    }
}
