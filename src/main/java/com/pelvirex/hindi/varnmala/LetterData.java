/*
 * Builds a fixed table of 49 entries once, at class load. Each entry is a QuestionImage made from
 * two drawable ids and a text label. A boolean array of the same size sits alongside it. Both
 * arrays are public static and mutable, and other code picks entries by index; SwipeListener wraps
 * its index using letters.length.
 */
package com.pelvirex.hindi.varnmala;

public class LetterData {
    /**
     * The inner dimension has length 1, so each row holds exactly one QuestionImage at column 0,
     * and letters.length is 49.
     */
    public static QuestionImage[][] letters = new QuestionImage[49][1];
    /**
     * Java starts every element as false; the static block sets only indices 3 and 8 through 11 to
     * true, so 5 are true and 44 stay false.
     */
    public static boolean[] flags = new boolean[49];

    static {
        // Each entry goes into column 0, and its row index is the position other code selects by,
        // so reordering these lines changes which entry an index returns.
        LetterData.letters[0][0] = new QuestionImage(R.drawable.a, R.drawable.anar, "anar");
        LetterData.letters[1][0] = new QuestionImage(R.drawable.aa, R.drawable.aam, "aam");
        LetterData.letters[2][0] = new QuestionImage(R.drawable.e, R.drawable.imli, "imli");
        LetterData.letters[3][0] = new QuestionImage(R.drawable.ee, R.drawable.eekh, "eekh");
        LetterData.letters[4][0] = new QuestionImage(R.drawable.u, R.drawable.ullu, "ullu");
        LetterData.letters[5][0] = new QuestionImage(R.drawable.uu, R.drawable.oon, "oon");
        LetterData.letters[6][0] = new QuestionImage(R.drawable.ri, R.drawable.rishi, "rishi");
        LetterData.letters[7][0] = new QuestionImage(R.drawable.ea, R.drawable.edi, "edi");
        LetterData.letters[8][0] = new QuestionImage(R.drawable.eai, R.drawable.ainak, "ainak");
        LetterData.letters[9][0] = new QuestionImage(R.drawable.o, R.drawable.okhli, "okhli");
        LetterData.letters[10][0] = new QuestionImage(R.drawable.oo, R.drawable.aurat, "aurat");
        LetterData.letters[11][0] = new QuestionImage(R.drawable.angg, R.drawable.angoor, "angoor");
        // Here, and at indices 17, 22 and 27, the same drawable id is passed for both images.
        LetterData.letters[12][0] = new QuestionImage(R.drawable.ah, R.drawable.ah, "ah");
        LetterData.letters[13][0] = new QuestionImage(R.drawable.k, R.drawable.kamal, "kamal");
        LetterData.letters[14][0] = new QuestionImage(R.drawable.kh, R.drawable.khargosh, "khargosh");
        LetterData.letters[15][0] = new QuestionImage(R.drawable.g, R.drawable.gamla, "gamla");
        LetterData.letters[16][0] = new QuestionImage(R.drawable.gh, R.drawable.ghar, "ghar");
        LetterData.letters[17][0] = new QuestionImage(R.drawable.ang, R.drawable.ang, "ng");
        LetterData.letters[18][0] = new QuestionImage(R.drawable.ch, R.drawable.chammach, "chammach");
        LetterData.letters[19][0] = new QuestionImage(R.drawable.chh, R.drawable.chhatri, "chhatri");
        LetterData.letters[20][0] = new QuestionImage(R.drawable.j, R.drawable.jahaj, "jahaj");
        LetterData.letters[21][0] = new QuestionImage(R.drawable.jh, R.drawable.jhanda, "jhanda");
        LetterData.letters[22][0] = new QuestionImage(R.drawable.ayn, R.drawable.ayn, "yn");
        LetterData.letters[23][0] = new QuestionImage(R.drawable.t, R.drawable.tamatar, "tamatar");
        LetterData.letters[24][0] = new QuestionImage(R.drawable.thh, R.drawable.thathera, "thathera");
        LetterData.letters[25][0] = new QuestionImage(R.drawable.da, R.drawable.damru, "damru");
        LetterData.letters[26][0] = new QuestionImage(R.drawable.dhh, R.drawable.dhhakkan, "dhakkan");
        LetterData.letters[27][0] = new QuestionImage(R.drawable.an, R.drawable.an, "nn");
        LetterData.letters[28][0] = new QuestionImage(R.drawable.ta, R.drawable.tarbooj, "tarbooz");
        LetterData.letters[29][0] = new QuestionImage(R.drawable.th, R.drawable.thermos, "thermos");
        LetterData.letters[30][0] = new QuestionImage(R.drawable.d, R.drawable.davaat, "dawaat");
        LetterData.letters[31][0] = new QuestionImage(R.drawable.dha, R.drawable.dhanush, "dhanush");
        LetterData.letters[32][0] = new QuestionImage(R.drawable.n, R.drawable.nal, "nal");
        LetterData.letters[33][0] = new QuestionImage(R.drawable.p, R.drawable.patang, "patang");
        LetterData.letters[34][0] = new QuestionImage(R.drawable.fa, R.drawable.fal, "fal");
        LetterData.letters[35][0] = new QuestionImage(R.drawable.b, R.drawable.batakh, "batakh");
        LetterData.letters[36][0] = new QuestionImage(R.drawable.bh, R.drawable.bhanwra, "bhanwra");
        LetterData.letters[37][0] = new QuestionImage(R.drawable.m, R.drawable.machhli, "machhli");
        LetterData.letters[38][0] = new QuestionImage(R.drawable.y, R.drawable.yak, "yak");
        LetterData.letters[39][0] = new QuestionImage(R.drawable.r, R.drawable.rassi, "rassi");
        LetterData.letters[40][0] = new QuestionImage(R.drawable.l, R.drawable.latoo, "latto");
        LetterData.letters[41][0] = new QuestionImage(R.drawable.v, R.drawable.var, "var");
        LetterData.letters[42][0] = new QuestionImage(R.drawable.sh, R.drawable.shankh, "shankh");
        LetterData.letters[43][0] = new QuestionImage(R.drawable.shh, R.drawable.shatkon, "shatkon");
        LetterData.letters[44][0] = new QuestionImage(R.drawable.s, R.drawable.sapera, "sapera");
        LetterData.letters[45][0] = new QuestionImage(R.drawable.h, R.drawable.hathoda, "hathoda");
        LetterData.letters[46][0] = new QuestionImage(R.drawable.ksh, R.drawable.kshtriya, "kshtriya");
        LetterData.letters[47][0] = new QuestionImage(R.drawable.tr, R.drawable.trishool, "trishool");
        // Index 48 is the last slot; adding an entry needs the 49 raised in both array sizes, or
        // the write throws ArrayIndexOutOfBoundsException during class initialisation.
        LetterData.letters[48][0] = new QuestionImage(R.drawable.gy, R.drawable.gyani, "gyani");

        // Each index set here must stay below 49, the size this array shares with letters.
        LetterData.flags[3] = true;
        LetterData.flags[8] = true;
        LetterData.flags[9] = true;
        LetterData.flags[10] = true;
        LetterData.flags[11] = true;
    }
}
