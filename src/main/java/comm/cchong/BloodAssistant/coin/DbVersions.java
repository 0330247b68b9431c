package comm.cchong.BloodAssistant.coin;

/**
 * Define all database versions.
 */
public final class DbVersions {
   /**
    * Version of Database.
    */
    public static final int DB_VERSION = 5;

    /**
     * Version of Database, based on DB_VERSION.
     */
    public static final int DB_DRUG_VERSION = DB_VERSION;

    /**
     * Version of the body check database.
     */
    public static final int DB_CHECKUPS_VERSION = 1;
}
