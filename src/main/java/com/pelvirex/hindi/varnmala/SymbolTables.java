/*
 * Holds static tables of font key strings. Several tables are subsets or copies of others, so a
 * change to one list must be checked against the lists that repeat it.
 */
package com.pelvirex.hindi.varnmala;

public class SymbolTables {
    public static final String[] baseSymbols = { "v", "vk", "b", "bZ", "m", "Å", "_", ",", ",s",
            "vks", "vkS", "va", "v%" };
    /**
     * Has the same entries in the same order as baseSymbols, but without "_". That gives 12
     * entries against 13.
     */
    public static final String[] shortBaseSymbols = { "v", "vk", "b", "bZ", "m", "Å", ",", ",s",
        "vks", "vkS", "va", "v%" };
    
    public static final String[] matras = {"", "k", "f", "h", "q", "w", "s", "S", "ks", "kS", "a", "%"};


    public static final String[] consonants = {
            "d",
            "[k", "x",
            "?k", "³", "p", "N",
            "t", ">", "´", "V",
            "B", "M", "<", ".k"
            , "r"
            , "Fk", "n"
            , "/k", "u", "i", "Q"
            , "c", "Hk"
            , "e"
            , ";"
            , "j"
            , "y", "o", "'k", "\"k"
            , "l", "g", "{k", "=", "K"
    };

    /**
     * Equals baseSymbols followed by consonants, in the same order: 13 plus 36 makes 49 entries.
     * It is written out by hand rather than built from them, so it must be kept in step manually.
     */
    public static final String[] allSymbols = {
    		"v", "vk", "b", "bZ", "m", "Å", "_", ",", ",s", "vks", "vkS", "va", "v%",
            "d", "[k", "x", "?k", "³", "p", "N", "t", ">", "´", "V", "B", "M", "<", ".k",
            "r", "Fk", "n", "/k", "u", "i", "Q", "c", "Hk", "e", ";", "j", "y", "o", "'k", "\"k", "l", "g", "{k", "=", "K"  
    };
    
    /**
     * Equals consonants without "³" and "´", which leaves 34 entries. consonantCount and the row
     * count of craft follow its length.
     */
    public static final String[] consonantsOnly =  {
    	"d", "[k", "x", "?k",  "p", "N", 
        "t", ">",  "V", "B", "M", "<", ".k",
        "r", "Fk", "n", "/k", "u", "i", "Q", "c", "Hk", "e", ";", "j", "y", "o", "'k", "\"k", "l", "g", "{k", "=", "K"   
    };

    
    public static final int consonantCount = consonantsOnly.length;
    public static final int matraCount = matras.length;
    /**
     * A consonantCount by matraCount grid, 34 by 12, which Java fills with zeros.
     */
    private static final int[][]  craft = new int[consonantCount][matraCount];

}
