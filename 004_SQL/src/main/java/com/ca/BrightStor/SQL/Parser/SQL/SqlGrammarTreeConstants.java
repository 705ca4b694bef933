/*
 * Numeric kind for each SQL tree node, plus readable names. SqlGrammarVisitorImpl switches on a
 * parent's getID against these constants to tell the contexts of ASTID and ASTSourceAliase apart.
 */
package com.ca.BrightStor.SQL.Parser.SQL;

public interface SqlGrammarTreeConstants {

    public int JJTSTART = 0;
    public int JJTSELECTSTATEMENT = 1;
    public int JJTSELECTLIMIT = 2;
    public int JJTSELECTLIST = 3;
    public int JJTSELECTALL = 4;
    public int JJTSELECTSOURCE = 5;
    public int JJTSOURCEALIASE = 6;
    public int JJTJOINELEMENT = 7;
    public int JJTJOIN = 8;
    public int JJTJOINSOURCE = 9;
    public int JJTJOINON = 10;
    public int JJTSELECTFILTER = 11;
    public int JJTSELECTSORT = 12;
    public int JJTSORTELEMENT = 13;
    public int JJTSORTORDER = 14;
    public int JJTRAWONEXPRESSION = 15;
    public int JJTRAWEXPRESSION = 16;
    public int JJTID = 17;
    /**
     * Indexed by the kind numbers above, for example jjtNodeName[6] is "SourceAliase", so entries
     * must stay in the same order as the constants.
     */
    public String[] jjtNodeName = {
        "Start",
        "SelectStatement",
        "SelectLimit",
        "SelectList",
        "SelectAll",
        "SelectSource",
        "SourceAliase",
        "JoinElement",
        "Join",
        "JoinSource",
        "JoinOn",
        "SelectFilter",
        "SelectSort",
        "SortElement",
        "SortOrder",
        "RawOnExpression",
        "RawExpression",
        "ID"
    };
}
