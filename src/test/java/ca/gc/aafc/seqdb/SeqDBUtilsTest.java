package ca.gc.aafc.seqdb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SeqDBUtilsTest {

    @Test
    public void rowKeysCountLettersLikeColumnsOfASpreadsheet() {
        // Letters count in base 26 with no zero digit, and case is ignored: "aA" is 1*26 + 1 = 27,
        // and "ZZ" is 26*26 + 26 = 702.
        assertEquals(1, SeqDBUtils.getRowKey("A"));
        assertEquals(8, SeqDBUtils.getRowKey("h"));
        assertEquals(26, SeqDBUtils.getRowKey("Z"));
        assertEquals(27, SeqDBUtils.getRowKey("aA"));
        assertEquals(702, SeqDBUtils.getRowKey("ZZ"));
        // The round trip uses upper case only, because getRowLetter is expected to give upper case
        // back.
        for (String row : new String[] {"A", "H", "Z", "AA", "AZ", "BA", "ZZ", "AAA"}) {
            assertEquals(row, SeqDBUtils.getRowLetter(SeqDBUtils.getRowKey(row)));
        }
    }
}
