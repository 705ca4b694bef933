package com.ca.BrightStor.SQL.Parser.Sort;

/**
 * An interface representing all the types of nodes that can appear in a parse tree
 * for a sort statement.
 */
public interface SortGrammarTreeConstants {
    public static final int JJTROOT = 0;
    public static final int JJTSORTELEMENT = 1;
    public static final int JJTSORTORDER = 2;
    public static final int JJTID = 3;


    /**
     * Indexed by the JJT constants above, so keep its order and length matching them.
     */
    public static final String jjtNodeName[] = {
        "Root",
        "SortElement",
        "SortOrder",
        "ID"
    };

}
