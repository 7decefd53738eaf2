package app.garberen.qd.com.newindustry;

/**
 * An approved promoter (state 2) of the signed-in provider: the push records of the promoter
 * passed as "Flag" for the signed-in user's services (Ipush_Record with the roles swapped; the
 * header shows the signed-in provider).
 */
public class Push_Record extends Ipush_Record {
    @Override
    protected String[] pushIds(String userid, String flag) {
        return new String[] {flag, userid};
    }
}
