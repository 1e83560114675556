/*
 * Works out which sequence of login and activation screens a student goes through, then moves the
 * app through that sequence one screen at a time. parse(LoginVO) clears all static state, copies
 * the student's flags from the login response, and uses them to choose one flow type.
 * next(Activity) is called as each screen exits. It reads the stored flow type and the runtime
 * class of the exiting activity, and starts the screen that follows. Because the state is static
 * and shared, parse must run before the first next call, and any later parse replaces the flow for
 * every screen still in use.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

/**
 * All state lives in static fields, so every screen in the flow sees the same flow type without
 * passing it around. The only thing handed on through intents is the data holder string.
 */
public class LoginFlow { 
	
	/**
	 * Chosen when the login response or its student is missing. next then restarts at
	 * LauncherActivity instead of going to any flow screen.
	 */
	public static final int FLOW_TYPE_LAUNCHER = 0;
	/**
	 * Flow types 1 to 10 are the leaves of the decision tree in parse. Types 1–4 are standard
	 * accounts that are not yet initialised, split by phone binding and the password flag. Types
	 * 5–8 are initialised accounts that are not new-year, split by phone binding and first entry
	 * to main. Types 9–10 are new-year accounts, split by phone binding.
	 */
	public static final int FLOW_TYPE_1 = 1;
	public static final int FLOW_TYPE_2 = 2;
	public static final int FLOW_TYPE_3 = 3;
	public static final int FLOW_TYPE_4 = 4;
	public static final int FLOW_TYPE_5 = 5;
	public static final int FLOW_TYPE_6 = 6;
	public static final int FLOW_TYPE_7 = 7;
	public static final int FLOW_TYPE_8 = 8;
	public static final int FLOW_TYPE_9 = 9;
	public static final int FLOW_TYPE_10 = 10;
	/**
	 * Given to every account whose type is not ACCOUNT_TYPE_STANDARD. In next it reaches the
	 * default branch, which only logs an error.
	 */
	public static final int FLOW_TYPE_SECOND = 11;
	/**
	 * Value left by initVariable until parse assigns a real type. If next runs while it is still
	 * set, the default branch only logs.
	 */
	public static final int INVALID_FLOW_TYPE = -1;
	
	/**
	 * parse compares only against ACCOUNT_TYPE_STANDARD, so any stored value other than 1 is
	 * handled like ACCOUNT_TYPE_OTHER, not just -1.
	 */
	public static final int ACCOUNT_TYPE_OTHER = -1;
	public static final int ACCOUNT_TYPE_STANDARD = 1;
	
	private static int mAccountType = ACCOUNT_TYPE_OTHER;
	private static int mFlowType = INVALID_FLOW_TYPE;
	private static boolean isInit = false;
	private static boolean isBindedPhone = false;
	private static boolean isNewYear = false;
	private static boolean isInitPassword = false;
	/**
	 * Starts null after each parse. next replaces it with the exiting screen's holder when that
	 * screen implements ILoginFlowView, and creates an empty one if it is still null. The handlers
	 * then serialise it with toString.
	 */
	private static LoginActivationDataHolder mDataHolder = null;
	
	/**
	 * Puts every field back to its default so flags from a previous login cannot affect the next
	 * decision. parse calls it before anything else.
	 */
	private static void initVariable(){
		mAccountType = ACCOUNT_TYPE_OTHER;
		mFlowType = INVALID_FLOW_TYPE;
		isInit = false;
		isBindedPhone = false;
		isNewYear = false;
		isInitPassword = false;
		mDataHolder = null;
	}
	
	/**
	* 解析后台返回的学生数据
	 * 
	 */
	private static void initData(LoginVO loginVO){
		// Only a raw value of exactly 1 counts as initialised. Any other number, such as 0 or 2,
		// stores false.
		setIsInit(1 == loginVO.getStudent().getIsInit());
		// TextUtils.isEmpty treats both null and "" as empty, so either one means no bound phone.
		setBindedPhone(!TextUtils.isEmpty(loginVO.getStudent().getValidMobile()));
		setIsNewYear(1 == loginVO.getStudent().getIsNewYear());
		// This flag is inverted relative to the raw field. A raw value of 1 stores false, which
		// sends the student down flow 1 or 3, the flows that include LoginResetPassActivity. A raw
		// value of 0 stores true, which gives flow 2 or 4 and skips that screen.
		setIsInitPassword(1 != loginVO.getStudent().getIsInitPassword());
		// The raw account type is kept unchanged, so values other than 1 and -1 can be stored
		// here.
		setAccountType(loginVO.getStudent().getAccountType());
	}
	
	/**
	* 根据登录返回的数据判断登录流程类型
	 * 
	 * @param loginVO 登录返回的数据，为null或不含学生信息时回到初始界面
	 */
	public static void parse(LoginVO loginVO) {
		// The reset has to come first. Without it, the null branch below would leave the flags and
		// data holder from an earlier login in place.
		initVariable();
		// In this early return, every other field stays at the default set by initVariable, and no
		// flow name is logged.
		if(loginVO == null || loginVO.getStudent() == null){
			mFlowType = FLOW_TYPE_LAUNCHER;
			return;
		}
		
		// Copies the flags into the static fields. The tree below reads them back through the
		// public getters.
		initData(loginVO);
		
		// Example: a standard account with isInit 0, a non-empty valid mobile and raw
		// isInitPassword 1 stores isInit false, phone bound true and isInitPassword false, which
		// gives FLOW_TYPE_3.
		if(ACCOUNT_TYPE_STANDARD == getAccountType()){	//标准帐号
			if(!isInit()){									//还没初始化过
				if(!bindedPhone()){								//没绑定过手机
					if(!isInitPassword()){							//没改过密码
						mFlowType = FLOW_TYPE_1;
					}else{											//改过密码
						mFlowType = FLOW_TYPE_2;
					}
				}else{											//绑定过手机
					if(!isInitPassword()){							//没改过密码
						mFlowType = FLOW_TYPE_3;
					}else{											//改过密码
						mFlowType = FLOW_TYPE_4;
					}
				}
			}else{
				if(!isNewYear()){								//不是新生
					if(!bindedPhone()){								//没绑定过手机
						// isFirstLoginToMain is not one of the parsed fields. It is read live from
						// CrystalContext, so flows 5/6 and 7/8 depend on that global state at the
						// moment parse runs.
						if(isFirstLoginToMain()){											//进入首页
							mFlowType = FLOW_TYPE_5;
						}else{																//已进入首页
							mFlowType = FLOW_TYPE_6;
						}
					}else{											//绑定过手机
						if(isFirstLoginToMain()){											//进入首页
							mFlowType = FLOW_TYPE_7;
						}else{																//已进入首页
							mFlowType = FLOW_TYPE_8;
						}
					}
				}else{											//新生
					if(!bindedPhone()){								//没绑定过手机
						mFlowType = FLOW_TYPE_9;
					}else{											//绑定过手机
						mFlowType = FLOW_TYPE_10;
					}
				}
			}
		}else{											//其他类型帐号
			mFlowType = FLOW_TYPE_SECOND;
		}
		
		// For FLOW_TYPE_SECOND this logs FLOW_TYPE_UNKNOWN, because getFlowTypeName has no case
		// for 11.
		LogUtils.d("flow type name=" + getFlowTypeName());
	}
	
	/**
	* 在各个登录流程界面退出时，调用此方法跳转至下一个流程
	 * 
	 * @param currentActivity
	 */
	public static void next(Activity currentActivity){
		// CLEAR_TASK together with NEW_TASK makes LauncherActivity the root of a fresh task and
		// drops every screen above it. The return skips both the data-holder handling and the
		// finish step below.
		if(mFlowType == FLOW_TYPE_LAUNCHER){	//重新进入初始界面
			Intent intent = new Intent(currentActivity, LauncherActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
			return;
		}
		// The holder is taken from the exiting screen, so values edited there are passed on to the
		// next screen. A screen that does not implement the interface keeps the previously stored
		// holder.
		if(currentActivity instanceof ILoginFlowView){
			mDataHolder = ((ILoginFlowView)currentActivity).getDataholder();
		}
		// Ensures the handlers never call toString on null when they fill the DATA_HOLDER extra.
		if(mDataHolder == null){
			 mDataHolder = new LoginActivationDataHolder();
		}
		// Each handler advances exactly one step. The current activity's class identifies where
		// the student is in the chosen sequence.
		switch (mFlowType) {
		case FLOW_TYPE_1:
			handleFlowType1(currentActivity);
			break;
		case FLOW_TYPE_2:
			handleFlowType2(currentActivity);
			break;
		case FLOW_TYPE_3:
			handleFlowType3(currentActivity);
			break;
		case FLOW_TYPE_4:
			handleFlowType4(currentActivity);
			break;
		case FLOW_TYPE_5:
			handleFlowType5(currentActivity);
			break;
		case FLOW_TYPE_6:
			handleFlowType6(currentActivity);
			break;
		case FLOW_TYPE_7:
			handleFlowType7(currentActivity);
			break;
		case FLOW_TYPE_8:
			handleFlowType8(currentActivity);
			break;
		case FLOW_TYPE_9:
			handleFlowType9(currentActivity);
			break;
		case FLOW_TYPE_10:
			handleFlowType10(currentActivity);
			break;

		// Catches FLOW_TYPE_SECOND, INVALID_FLOW_TYPE and any other number.
		default:
			handleFlowType11(currentActivity);
			break;
		}
		// Splash and login screens are finished after starting their successor, so pressing back
		// cannot return to them. Other flow screens stay on the back stack unless the started
		// screen used CLEAR_TASK.
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity){
			currentActivity.finish();
		}
	}

	/**
	 * Sequence: entry screen, personal info, reset password, select grade, join class, activation
	 * confirm, skippable mobile binding, start study, then main. Any exiting screen not in this
	 * list only gets an error log.
	 */
	private static void handleFlowType1(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginFillPersonalInfoActivity.class);
			// The holder travels as a string under the key DATA_HOLDER. The next screen receives a
			// snapshot taken at this moment, not a shared object.
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginFillPersonalInfoActivity){
			Intent intent = new Intent(currentActivity, LoginResetPassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginResetPassActivity){
			Intent intent = new Intent(currentActivity, LoginSelectGradeActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginSelectGradeActivity){
			Intent intent = new Intent(currentActivity, LoginJoinClassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinClassActivity){
			Intent intent = new Intent(currentActivity, LoginJoinActivationConfirmActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinActivationConfirmActivity){
			Intent intent = new Intent(currentActivity, LoginBindMobileActivity.class);
			// The mobile binding screen receives only KEY_CAN_SKIP true and no DATA_HOLDER extra.
			intent.putExtra("KEY_CAN_SKIP", true);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginBindMobileActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			// Clearing the task here removes all earlier login screens, so from start study the
			// back key cannot reach them.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}

	/**
	 * Same as flow 1 without the reset password step. Personal info goes straight to select grade.
	 */
	private static void handleFlowType2(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginFillPersonalInfoActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginFillPersonalInfoActivity){
			Intent intent = new Intent(currentActivity, LoginSelectGradeActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginSelectGradeActivity){
			Intent intent = new Intent(currentActivity, LoginJoinClassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinClassActivity){
			Intent intent = new Intent(currentActivity, LoginJoinActivationConfirmActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinActivationConfirmActivity){
			Intent intent = new Intent(currentActivity, LoginBindMobileActivity.class);
			intent.putExtra("KEY_CAN_SKIP", true);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginBindMobileActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}
	
	/**
	 * The phone is already bound, so there is no mobile binding step and activation confirm goes
	 * directly to start study. The first screen gets KEY_CAN_SKIP true instead of a DATA_HOLDER.
	 */
	private static void handleFlowType3(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginFillPersonalInfoActivity.class);
			intent.putExtra("KEY_CAN_SKIP", true);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginFillPersonalInfoActivity){
			Intent intent = new Intent(currentActivity, LoginResetPassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginResetPassActivity){
			Intent intent = new Intent(currentActivity, LoginSelectGradeActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginSelectGradeActivity){
			Intent intent = new Intent(currentActivity, LoginJoinClassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinClassActivity){
			Intent intent = new Intent(currentActivity, LoginJoinActivationConfirmActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinActivationConfirmActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}
	
	/**
	 * Same as flow 3 without the reset password step.
	 */
	private static void handleFlowType4(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginFillPersonalInfoActivity.class);
			intent.putExtra("KEY_CAN_SKIP", true);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginFillPersonalInfoActivity){
			Intent intent = new Intent(currentActivity, LoginSelectGradeActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginSelectGradeActivity){
			Intent intent = new Intent(currentActivity, LoginJoinClassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinClassActivity){
			Intent intent = new Intent(currentActivity, LoginJoinActivationConfirmActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinActivationConfirmActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}

	/**
	 * An initialised account on its first entry to main. The entry screen leads to skippable
	 * mobile binding, then start study in a cleared task, then main.
	 */
	private static void handleFlowType5(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginBindMobileActivity.class);
			intent.putExtra("KEY_CAN_SKIP", true);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginBindMobileActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}

	/**
	 * Like flow 5, but mobile binding goes directly to main with no start study screen.
	 */
	private static void handleFlowType6(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginBindMobileActivity.class);
			intent.putExtra("KEY_CAN_SKIP", true);
			currentActivity.startActivity(intent);
		} else if (currentActivity instanceof LoginBindMobileActivity) {
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}

	/**
	 * The phone is bound, so the entry screen opens start study immediately in a cleared task. It
	 * passes KEY_CAN_SKIP instead of DATA_HOLDER, then continues to main.
	 */
	private static void handleFlowType7(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("KEY_CAN_SKIP", true);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}

	/**
	 * The shortest path: the entry screen goes straight to main in a cleared task. Any other
	 * exiting screen only logs.
	 */
	private static void handleFlowType8(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}

	/**
	 * New-year path: new-year screen, join class, activation confirm, mobile binding, start study,
	 * then main. Here mobile binding gets DATA_HOLDER and no KEY_CAN_SKIP, unlike flows 1, 2, 5
	 * and 6.
	 */
	private static void handleFlowType9(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginNewYearActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginNewYearActivity){
			Intent intent = new Intent(currentActivity, LoginJoinClassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinClassActivity){
			Intent intent = new Intent(currentActivity, LoginJoinActivationConfirmActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinActivationConfirmActivity){
			Intent intent = new Intent(currentActivity, LoginBindMobileActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginBindMobileActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}

	/**
	 * Same as flow 9, but the phone is bound, so activation confirm leads straight to start study.
	 */
	private static void handleFlowType10(Activity currentActivity){
		if(currentActivity instanceof SplashActivity
				|| currentActivity instanceof LoginActivity
				|| currentActivity instanceof LoginSelectSchoolActivity
				|| currentActivity instanceof QuickLoginActivity || currentActivity instanceof CheckCodeActivity){
			Intent intent = new Intent(currentActivity, LoginNewYearActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginNewYearActivity){
			Intent intent = new Intent(currentActivity, LoginJoinClassActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinClassActivity){
			Intent intent = new Intent(currentActivity, LoginJoinActivationConfirmActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginJoinActivationConfirmActivity){
			Intent intent = new Intent(currentActivity, LoginStartStudyActivity.class);
			intent.putExtra("DATA_HOLDER", mDataHolder.toString());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else if(currentActivity instanceof LoginStartStudyActivity){
			Intent intent = new Intent(currentActivity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			currentActivity.startActivity(intent);
		} else {
			printNoMoreStepError(currentActivity);
		}
	}
	
	/**
	 * No screens are defined for non-standard accounts. Every call ends in the error log.
	 */
	private static void handleFlowType11(Activity currentActivity){
		printNoMoreStepError(currentActivity);
	}

	/**
	 * Only types 1 to 10 have names. FLOW_TYPE_LAUNCHER, FLOW_TYPE_SECOND and INVALID_FLOW_TYPE
	 * all return FLOW_TYPE_UNKNOWN.
	 */
	public static String getFlowTypeName(){
		String str = "FLOW_TYPE_UNKNOWN";
		switch (mFlowType) {
		case FLOW_TYPE_1:
			str = "FLOW_TYPE_1";
			break;
		case FLOW_TYPE_2:
			str = "FLOW_TYPE_2";
			break;
		case FLOW_TYPE_3:
			str = "FLOW_TYPE_3";
			break;
		case FLOW_TYPE_4:
			str = "FLOW_TYPE_4";
			break;
		case FLOW_TYPE_5:
			str = "FLOW_TYPE_5";
			break;
		case FLOW_TYPE_6:
			str = "FLOW_TYPE_6";
			break;
		case FLOW_TYPE_7:
			str = "FLOW_TYPE_7";
			break;
		case FLOW_TYPE_8:
			str = "FLOW_TYPE_8";
			break;
		case FLOW_TYPE_9:
			str = "FLOW_TYPE_9";
			break;
		case FLOW_TYPE_10:
			str = "FLOW_TYPE_10";
			break;
		}
		return str;
	}
	
	/**
	 * Logged when the exiting screen has no successor in the current flow. The message records the
	 * full class name and the flow name for tracing.
	 */
	private static void printNoMoreStepError(Activity activity){
		LogUtils.e("No more steps. currentStep=" + activity.getClass().getName()
				+ ", flowTypeName=" + getFlowTypeName());
	}
	
	/**
	 * These setters change the stored flags, but next never reads them. They only affect later
	 * getter calls, and the next parse overwrites them through initData.
	 */
	public static void setBindedPhone(boolean isBinded){
		isBindedPhone = isBinded;
	}
	
	public static boolean bindedPhone(){
		return isBindedPhone;
	}
	
	public static void setAccountType(int type){
		LoginFlow.mAccountType = type;
	}
	
	public static int getAccountType(){
		return mAccountType;
	}

	public static void setIsInit(boolean isInit) {
		LoginFlow.isInit = isInit;
	}

	/**
	 * Returns the stored value from the last parse, or false after a reset or a null response.
	 */
	public static boolean isInit() {
		return isInit;
	}

	public static void setIsNewYear(boolean isNewYear) {
		LoginFlow.isNewYear = isNewYear;
	}

	public static boolean isNewYear() {
		return isNewYear;
	}

	/**
	 * Delegates to CrystalContext on each call, with nothing cached in this class.
	 */
	public static boolean isFirstLaunch() {
		return CrystalContext.getInstance().isFirstLaunch();
	}
	
	/**
	 * Read fresh on each call. parse therefore sees whatever CrystalContext holds at that instant,
	 * not the value from an earlier parse.
	 */
	public static boolean isFirstLoginToMain() {
		return CrystalContext.getInstance().isFirstLoginToMain();
	}

	public static void setIsInitPassword(boolean isInitPassword) {
		LoginFlow.isInitPassword = isInitPassword;
	}

	/**
	 * True means the raw isInitPassword field was not 1. This is the inverted meaning set in
	 * initData, and it selects the flows without a reset password screen.
	 */
	public static boolean isInitPassword() {
		return isInitPassword;
	}
	
}
