/*
 * Presenter for the class home screen, with three independent requests: the current student's
 * profile, the class page counts and the list of classes to choose from. Each callback reads the
 * response body and hands plain values to IClassView. Request errors are ignored, so the view
 * keeps whatever it showed before. The profile values from findStudentById are also kept in this
 * presenter and are replaced by the next reply.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.klass.klassvo.KlassPageInfoVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassSelectClassVO;
import net.ralrivel.crystal.modules.klass.model.ClassModel;
import net.ralrivel.crystal.modules.klass.model.IClassModel;
import net.ralrivel.crystal.modules.klass.view.IClassView;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;

import retrofit2.Response;

public class ClassPresenter extends AeduBasePresenter<IClassView, IClassModel> implements IClassPresenter {
    /**
     * Profile values cached by findStudentById. They are set only from a reply and stay null until
     * one arrives.
     */
    private String headPic;
    private String name;
    private String score;
    private String klassId;
    private String klassName;

    public ClassPresenter(Context context, IClassView view) {
        super(context, view);
    }

    @Override
    public IClassModel createModel() {
        return new ClassModel();
    }

    @Override
    public void findStudentById() {
        getModel().findStudentById(new CommonCallback<MineFindStudentByIdVO>() {
            @Override
            public void onResponse(Response<MineFindStudentByIdVO> response) {
                MineFindStudentByIdVO bo = response.body();
                // The reply must carry an object. Its five fields are copied in the order that
                // showBaseInfo takes them.
                headPic = bo.getObject().getAbsImagePath();
                name = bo.getObject().getRealName();
                score = bo.getObject().getScore();
                klassId = bo.getObject().getKlassId();
                klassName = bo.getObject().getKlassName();
                getView().showBaseInfo(headPic, name, score, klassId, klassName);
            }

            @Override
            public void onRequestDataError(Throwable e) {

            }
        });
    }


    @Override
    public void getKlassPageInfo(Map klassPageInfoMap) {
        getModel().getKlassPageInfo(klassPageInfoMap, new CommonCallback<KlassPageInfoVO>() {

            @Override
            public void onResponse(Response<KlassPageInfoVO> response) {
                KlassPageInfoVO bo = response.body();
                // The ranking and both head counts are passed unchanged to showFirstPage.
                int myScoreRanking = bo.getMyScoreRanking();
                int studentCount = bo.getStudentCount();
                int teacherCount = bo.getTeacherCount();
                getView().showFirstPage(myScoreRanking, studentCount, teacherCount);
            }

            @Override
            public void onRequestDataError(Throwable e) {

            }
        });
    }

    @Override
    public void getKlassSelectClass(Map getKlassSelectClassMap) {
        getModel().getSelectKlass(getKlassSelectClassMap, new CommonCallback<KlassSelectClassVO>() {
            @Override
            public void onResponse(Response<KlassSelectClassVO> response) {
                KlassSelectClassVO bo = response.body();
                List<String> id = new ArrayList<>();
                List<String> name = new ArrayList<>();
                // A missing list is replaced by an empty one on the body itself. The loop then
                // runs zero times and the view receives two empty lists.
                if (bo.getList() == null) {
                    bo.setList(new ArrayList<KlassSelectClassVO.SelectKlass>());
                }
                // Names and ids are filled in the same pass, so index i of each list refers to the
                // same class. For example, two classes give names [n0, n1] and ids [i0, i1].
                for (int i = 0; i < bo.getList().size(); i++) {
                    name.add(bo.getList().get(i).getName());
                    id.add(bo.getList().get(i).getId());
                }
                // Names come first and ids second in this call.
                getView().setSelectKlass(name, id);
            }

            @Override
            public void onRequestDataError(Throwable e) {

            }
        });
    }
}
