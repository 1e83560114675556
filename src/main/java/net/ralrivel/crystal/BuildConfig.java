package net.ralrivel.crystal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.ralrivel.crystal";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "localOfficial";
  public static final int VERSION_CODE = 321;
  public static final String VERSION_NAME = "3.2.1";
  public static final String AGREEMENT_URL = "https://student.example/legaldocument/policy-main.html";
  public static final String H5_URL = "file:///android_asset/dist/index.html";
  public static final String SHA1_KEY = "YOUR_SHA1_KEY";
  public static final String UPDATA_AGREEMENT_URL = "https://student.example/legaldocument/policy-common.html";
  public static final String WebuploadUrl = "https://files.example/nutfile";
  public static final String baseUploadUrl = "https://files.example/nutfile/";
  public static final String baseUrl = "https://school.example/sunrisestudentapi/";
  public static final String buildTime = "2022-05-20 14:36:54.000439";
  public static final String imagePrefix = "https://static.example/ots/jiaoxuenew/";
  public static final boolean isCloud = false;
  public static final boolean isDebug = false;
  public static final String svnNo = "31181";
  public static final String svnUrl = "svn://203.0.113.11/megrezmobile/project/crystal/code/trunk/crystal";
}
