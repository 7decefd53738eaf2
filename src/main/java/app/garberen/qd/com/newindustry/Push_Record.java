package app.garberen.qd.com.newindustry;

/**
 * An approved promoter (state 2): the push records of the user passed as "Flag". Ipush_Record
 * already lists them from the same extra.
 */
public class Push_Record extends Ipush_Record {
}
