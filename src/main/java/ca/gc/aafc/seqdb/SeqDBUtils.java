package ca.gc.aafc.seqdb;

/**
 * Helpers shared by the managers.
 */
public final class SeqDBUtils {

    private SeqDBUtils() {
    }

    /**
     * Reads a well row as a number, letters case-insensitively: A is 1, Z is 26, AA is 27.
     */
    public static int getRowKey(String row) {
        // Bijective base 26, for example AB is 1 * 26 + 2 = 28. An empty row gives 0, and
        // characters other than letters are not checked.
        int key = 0;
        for (char letter : row.toUpperCase().toCharArray()) {
            key = key * 26 + (letter - 'A' + 1);
        }
        return key;
    }

    /**
     * The inverse of getRowKey, in upper case: 1 is A, 27 is AA.
     */
    public static String getRowLetter(int key) {
        StringBuilder row = new StringBuilder();
        // The key is reduced by 1 before each digit, for example 28 gives B and then 1 gives A. A
        // key of 0 or less gives an empty string.
        for (; key > 0; key = (key - 1) / 26) {
            row.insert(0, (char) ('A' + (key - 1) % 26));
        }
        return row.toString();
    }
}
