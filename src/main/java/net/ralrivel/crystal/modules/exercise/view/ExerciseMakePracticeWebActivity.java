/*
 * Runs a practice session in a local HTML exam page. onCreate reads the section, entity,
 * difficulty and level-selection extras, loads the bundled index.html and picks a title by
 * difficulty. When the page reports loadComplete, ConfigExam is called with paperType 2.
 * getParamJson builds the request bodies for the "startPractice" and "submitTestpager" types. The
 * started paper's data is injected back through ConfigExam in onStartDoExerciseWorkSuccess. A
 * commit result of "1" opens ExerciseResultPageActivity with the score and the same context
 * extras, then closes this page.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseMakePreacticeWebPresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseMakePreacticeWebPresenter;
import net.ralrivel.crystal.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：制作作业的Webactivity
 *
 */
public class ExerciseMakePracticeWebActivity extends WebBaseActivity<IExerciseMakePreacticeWebView,IExerciseMakePreacticeWebPresenter> implements IExerciseMakePreacticeWebView {

	private String sectionCode;
	private String sectionName;
	/**
	 * Supplies the grade, specialty and course-version codes for "startPractice", so it must be
	 * non-null by then.
	 */
	private ExerciseDoPrecticeMapEntity entity;
	private String hardLevel;
	private boolean isSelectLevel;

	@Override
	protected IExerciseMakePreacticeWebPresenter createPresenter() {
		return new ExerciseMakePreacticeWebPresenter(this,this);
	}

	@Override
	protected void onCommitComplete(String commitResult, String data) {
		super.onCommitComplete(commitResult, data);
		// Only "1" leads anywhere. "0" and any other value leave the page open and do nothing.
		if("1".equals(commitResult)){

			Intent intent = new Intent(this, ExerciseResultPageActivity.class);
			String answerPaperRecordId = null;
			double rightRate = 0;
			// If parsing fails, the result page still opens, with rate 0 and a null record id.
			try {
				JSONObject obj = new JSONObject(data);
				JSONObject infoObj = obj.getJSONObject("object");
				rightRate = infoObj.getDouble("rightRate");
				answerPaperRecordId = infoObj.getString("answerPaperRecordId");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			intent.putExtra("rightRate", rightRate);
			intent.putExtra("answerPaperRecordId",answerPaperRecordId);
			// These extras are the values read in onCreate, passed on unchanged.
			intent.putExtra("makeWorkSectionCode",sectionCode);
			intent.putExtra("sectionName",sectionName);
			intent.putExtra("exerciseDoPrecticeMapEntity",entity);
			intent.putExtra("hardLevel",hardLevel);
			intent.putExtra("isSelectLevel",isSelectLevel);
			startActivity(intent);
			// Finishing removes the exam page, so going back from the result page skips it.
			finish();
		}else if("0".equals(commitResult)){

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		sectionCode = intent.getStringExtra("makeWorkSectionCode");
		sectionName = intent.getStringExtra("sectionName");
		entity = (ExerciseDoPrecticeMapEntity)intent.getSerializableExtra("exerciseDoPrecticeMapEntity");
		hardLevel = intent.getStringExtra("hardLevel");
		isSelectLevel = intent.getBooleanExtra("isSelectLevel",false);
		LogUtils.d("hardLevel--->",hardLevel);
		loadUrl("file:///android_asset/dist/index.html");
		// Difficulty "1", "2" and "3" each get a title. Any other value, including null, keeps the
		// title set by the base class.
		if("1".equals(hardLevel)){
			setTitle(R.string.title_make_practice);
		}else if("2".equals(hardLevel)){
			setTitle(R.string.activity_exercise_resultpage_3);
		}else if("3".equals(hardLevel)){
			setTitle(R.string.fragment_exercise_section_9);
		}
	}


	@Override
	@JavascriptInterface
	public void loadComplete() {
		// Methods exposed to JavaScript run off the UI thread, so the loadUrl call is posted to
		// the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String scriptCaller = "javascript:ConfigExam({paperType:2});";
				loadUrl(scriptCaller);
			}

		});


	}


	@Override
	protected String getParamJson(String type) {
		if ("startPractice".equals(type)) {
			// The values are formatted straight into the JSON text, and a null field appears as
			// the string "null". A null entity throws here.
			return String.format(Locale.getDefault(), "{\"topicCode\":\"%s\",\"hardLevel\":\"%s\",\"gradeCode\":\"%s\",\"specialtyCode\":\"%s\",\"courseVersionCode\":\"%s\"}", sectionCode,hardLevel,entity.getGradeCode(),entity.getSpecialtyCode(),entity.getCourseVersionCode());
		} else if ("submitTestpager".equals(type)) {
			return String.format(Locale.getDefault(), "{\"topicCode\":\"%s\",\"hardLevel\":\"%s\"}",sectionCode,hardLevel );
		}
		// Any type other than the two handled returns null.
		return null;
	}

	@Override
	public void onStartDoExerciseWorkSuccess(String response) {
		LogUtils.d("onStartDoExerciseWorkSuccess", response);
		try {
			JSONObject obj = new JSONObject(response);
			// The "data" value is inserted unquoted, so it reaches the page as a script literal,
			// together with paperType 2 and wrongdo false.
			String paperData = String.format(Locale.getDefault(), "{data:%s,paperType:%d,wrongdo:false}", obj.getString("data"),2);
			String scriptCaller = String.format(Locale.getDefault(), "javascript:ConfigExam(%s);", paperData);
			loadUrl(scriptCaller);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStartDoExerciseWorkFailed(Throwable t) {
		// Server errors show their own message; any other failure shows the generic load-failure
		// text.
		if (t instanceof ServerException) {
			ToastUtil.show(t.getMessage());
		} else {
			ToastUtil.show(R.string.practice_do_data_failure);
		}
	}

    @Override
    protected IExerciseMakePreacticeWebView createView() {
        return this;
    }
}
