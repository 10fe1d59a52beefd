package torrovel.mundocristao.com.br.bblianvt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.mundocristao.torrovel.torrovel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "torrovel";
  public static final int VERSION_CODE = 69;
  public static final String VERSION_NAME = "TorroVel";
}
