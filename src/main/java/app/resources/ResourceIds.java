/*
 * Holds fixed tables of int ids as public static arrays, alongside public static int constants
 * whose values run from 0 up to 73 and act as positions for reading one entry from those arrays.
 * Nothing here reads or writes the tables. The class has no methods besides an empty constructor
 * and no instance state, so all use happens through static field access from other code. An index
 * constant only means something when paired with the array it was made for, because the same id
 * value sits at different positions in different arrays.
 */
package app.resources;

// Attribute id sets and the index constants that point into them.
public abstract class ResourceIds
{
    /**
     * Each int constant here is a compile-time constant, so a reference like ResourceIds.idA0 is
     * copied as the literal 6 into any class compiled against it. Changing a value in this file
     * reaches a caller only after that caller is recompiled. The constants are plain ints with no
     * type link to any array, so nothing stops code from pairing an index with the wrong array. A
     * mismatch only shows up at run time, as a wrong value or an ArrayIndexOutOfBoundsException.
     */
    public static final int idA0 = 6;
    /**
     * 28 is the last valid position in idsa, which holds 29 entries; the next value, 29, would be
     * past its end. This value also continues a run that ida1 through idz1 build from 1 to 27 and
     * that idM1 ends at 41.
     */
    public static final int idA1 = 28;
    public static final int idA2 = 1;
    /**
     * idA2 and idA4 are both 1, as are many other constants. Equal values do not mean the same
     * entry, since each value is only a position in whatever array it is applied to, and only that
     * pairing gives it meaning.
     */
    public static final int idA4 = 1;
    public static final int idA5 = 0;
    public static final int idA6 = 0;
    public static final int idA7 = 9;
    public static final int idA8 = 17;
    /**
     * The largest run of positions ends here: ida9 through ids9 take 43 to 61, idt9 through idz9
     * take 64 to 70, and idA9, idB9 and idC9 take 71 to 73. No constant in that run names 62 or
     * 63. Reading position 73 needs an array of at least 74 entries, and idsa, with 29, is far too
     * short.
     */
    public static final int idA9 = 71;
    /**
     * The 29 values run in strictly ascending order from 2130968675 to 2130970114. Inserting a
     * value in the middle shifts every later position by one, so each index aimed past the
     * insertion point would then read its neighbour. For example, 2130969096, now at index 12,
     * would move to 13 if a smaller value were inserted before it.
     */
    public static final int[] idsa = {2130968675, 2130968684, 2130968685, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130969002, 2130969037, 2130969038, 2130969096, 2130969266, 2130969274, 2130969280, 2130969281, 2130969285, 2130969306, 2130969332, 2130969460, 2130969636, 2130969703, 2130969725, 2130969726, 2130969890, 2130969894, 2130970100, 2130970114};
    public static final int idB0 = 7;
    public static final int idB1 = 29;
    public static final int idB4 = 2;
    public static final int idB5 = 1;
    public static final int idB7 = 10;
    public static final int idB8 = 18;
    public static final int idB9 = 72;
    /**
     * Holds one value, so 0 is its only valid index and any other throws
     * ArrayIndexOutOfBoundsException. The same value, 16842931, also sits at index 0 of idsI2,
     * idsH3 and idsl6, so reading position 0 of any of those gives the same entry while other
     * positions do not.
     */
    public static final int[] idsb = {16842931};
    public static final int idC0 = 8;
    public static final int idC1 = 30;
    public static final int idC4 = 3;
    public static final int idC7 = 11;
    public static final int idC8 = 19;
    public static final int idC9 = 73;
    public static final int idD0 = 9;
    public static final int idD1 = 31;
    public static final int idD4 = 4;
    public static final int idD5 = 0;
    public static final int idD7 = 12;
    public static final int idD8 = 20;
    /**
     * As with every array field here, final fixes only the reference; the elements stay writable.
     * Because the one array object is shared through the static field, a write such as idsc[0] = x
     * would be seen by every reader in the process. The value 16843071 reappears at index 0 of
     * idsT0 and deeper inside idsD2, idsE2 and idsG2.
     */
    public static final int[] idsc = {16843071};
    public static final int idE0 = 10;
    public static final int idE1 = 32;
    public static final int idE4 = 5;
    public static final int idE5 = 1;
    public static final int idE6 = 0;
    public static final int idE7 = 13;
    public static final int idE8 = 21;
    /**
     * idE9, idF9 and idG9 form a short run from 0 to 2, separate from the run idJ9 through idR9
     * that counts from 0 to 8. Runs that restart at 0 cannot be told apart by value alone.
     */
    public static final int idE9 = 0;
    /**
     * Empty array with length 0. A for-each loop over it runs zero times, and indexing it with any
     * value, even 0, throws ArrayIndexOutOfBoundsException, so a reader has to check length before
     * indexing.
     */
    public static final int[] idsd = new int[0];
    public static final int idF0 = 11;
    public static final int idF1 = 33;
    public static final int idF4 = 7;
    public static final int idF5 = 2;
    public static final int idF6 = 1;
    public static final int idF7 = 14;
    public static final int idF8 = 22;
    public static final int idF9 = 1;
    /**
     * idG through idZ count up by one from 0 to 19, one letter at a time, and are interleaved with
     * the numbered constants rather than grouped. idl through idt restart at 0 and reach 8, and
     * idw, idx and idy restart again at 0 to 2.
     */
    public static final int idG = 0;
    public static final int idG0 = 12;
    public static final int idG1 = 34;
    public static final int idG4 = 8;
    public static final int idG5 = 3;
    public static final int idG6 = 2;
    public static final int idG7 = 15;
    public static final int idG8 = 23;
    public static final int idG9 = 2;
    /**
     * Its first two entries, 2130968675 and 2130968684, are also the first two of idsa, so indices
     * 0 and 1 read the same values from either array. At index 2 they part, holding 2130968850
     * here and 2130968685 in idsa, and every later position differs too.
     */
    public static final int[] idse = {2130968675, 2130968684, 2130968850, 2130969266, 2130969894, 2130970114};
    public static final int idH = 1;
    public static final int idH0 = 13;
    public static final int idH1 = 35;
    public static final int idH4 = 9;
    public static final int idH5 = 4;
    public static final int idH6 = 3;
    public static final int idH7 = 16;
    public static final int idH8 = 24;
    /**
     * Two entries, so the valid indices are 0 and 1; both values lie in the upper range used
     * throughout the file.
     */
    public static final int[] idsf = {2130969130, 2130969313};
    public static final int idI = 2;
    public static final int idI0 = 14;
    public static final int idI1 = 36;
    public static final int idI4 = 10;
    public static final int idI5 = 5;
    public static final int idI6 = 4;
    public static final int idI7 = 17;
    public static final int idI8 = 25;
    /**
     * One small value, 16842994 at index 0, comes before seven values above two billion. All of
     * them fit in a Java int, whose maximum is 2147483647; even large values such as 2130970219 in
     * idsz4 stay below that, so no entry wraps negative.
     */
    public static final int[] idsg = {16842994, 2130968753, 2130968756, 2130969449, 2130969450, 2130969631, 2130969823, 2130969831};
    public static final int idJ = 3;
    public static final int idJ0 = 15;
    public static final int idJ1 = 37;
    public static final int idJ5 = 6;
    public static final int idJ6 = 5;
    public static final int idJ7 = 18;
    public static final int idJ8 = 26;
    public static final int idJ9 = 0;
    public static final int idK = 4;
    public static final int idK0 = 16;
    /**
     * idK1 is 39 where idJ1 is 37, so this run has no constant for position 38. Because of such
     * gaps the run cannot be rebuilt by counting, and each value has to be checked on its own when
     * entries move.
     */
    public static final int idK1 = 39;
    public static final int idK4 = 0;
    public static final int idK6 = 6;
    public static final int idK7 = 19;
    public static final int idK8 = 27;
    public static final int idK9 = 1;
    /**
     * Holds the same six values in the same order as idsk7, but the two initializers create two
     * separate array objects. So idsh == idsk7 is false, a write to an element of one is not seen
     * through the other, and Arrays.equals is what compares them by content.
     */
    public static final int[] idsh = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int idL = 5;
    public static final int idL0 = 17;
    public static final int idL1 = 40;
    public static final int idL3 = 0;
    public static final int idL4 = 1;
    public static final int idL5 = 0;
    public static final int idL6 = 7;
    public static final int idL7 = 20;
    public static final int idL8 = 28;
    public static final int idL9 = 2;
    /**
     * 16843161 sits at index 1 here, at index 0 of idsj, and is the only entry of idsl7. One value
     * reached through three arrays therefore needs three different positions.
     */
    public static final int[] idsi = {16842960, 16843161};
    public static final int idM = 6;
    public static final int idM0 = 18;
    public static final int idM1 = 41;
    public static final int idM3 = 1;
    public static final int idM4 = 2;
    public static final int idM5 = 1;
    public static final int idM6 = 8;
    public static final int idM7 = 21;
    public static final int idM8 = 29;
    public static final int idM9 = 3;
    /**
     * Four ascending entries led by 16843161 and followed by three larger small-range values;
     * valid indices are 0 to 3.
     */
    public static final int[] idsj = {16843161, 16843849, 16843850, 16843851};
    public static final int idN = 7;
    public static final int idN0 = 19;
    public static final int idN3 = 2;
    public static final int idN4 = 3;
    public static final int idN5 = 2;
    public static final int idN6 = 9;
    public static final int idN7 = 22;
    public static final int idN8 = 30;
    public static final int idN9 = 4;
    /**
     * Nine ascending entries, three small values then six large ones; 2130969096 is at index 3
     * here against index 12 in idsa.
     */
    public static final int[] idsk = {16842964, 16843919, 16844096, 2130969096, 2130969131, 2130969437, 2130969438, 2130969439, 2130969880};
    public static final int idO = 8;
    public static final int idO0 = 20;
    /**
     * idO2 and idP2 take 0 and 1, while idR2 through idY2 form another run from 0 to 7, and ida2
     * through idx2 count again from 0 to 23. The letter and digit of a name alone do not fix its
     * value.
     */
    public static final int idO2 = 0;
    public static final int idO3 = 3;
    public static final int idO4 = 4;
    public static final int idO7 = 23;
    public static final int idO8 = 31;
    public static final int idO9 = 5;
    public static final int idP = 9;
    public static final int idP0 = 21;
    public static final int idP1 = 0;
    public static final int idP2 = 1;
    public static final int idP3 = 4;
    public static final int idP4 = 5;
    public static final int idP5 = 0;
    public static final int idP7 = 24;
    public static final int idP8 = 32;
    public static final int idP9 = 6;
    public static final int idQ = 10;
    /**
     * idQ0 is 23 directly after idP0 at 21, so the run that climbs one by one from idA0 at 6
     * leaves position 22 unnamed.
     */
    public static final int idQ0 = 23;
    public static final int idQ1 = 1;
    public static final int idQ4 = 6;
    public static final int idQ5 = 1;
    public static final int idQ6 = 2;
    public static final int idQ7 = 25;
    public static final int idQ8 = 33;
    public static final int idQ9 = 7;
    public static final int idR = 11;
    public static final int idR1 = 2;
    public static final int idR2 = 0;
    public static final int idR4 = 7;
    public static final int idR5 = 2;
    public static final int idR6 = 3;
    public static final int idR7 = 26;
    public static final int idR8 = 34;
    public static final int idR9 = 8;
    public static final int idS = 12;
    public static final int idS2 = 1;
    public static final int idS3 = 0;
    public static final int idS4 = 8;
    public static final int idS6 = 4;
    public static final int idS8 = 35;
    public static final int idT = 13;
    public static final int idT1 = 0;
    public static final int idT2 = 2;
    public static final int idT3 = 1;
    public static final int idT4 = 9;
    public static final int idT6 = 5;
    public static final int idT7 = 0;
    public static final int idT8 = 36;
    public static final int idU = 14;
    public static final int idU0 = 3;
    public static final int idU1 = 1;
    public static final int idU2 = 3;
    public static final int idU3 = 2;
    public static final int idU5 = 0;
    public static final int idU6 = 6;
    public static final int idU7 = 1;
    public static final int idU8 = 37;
    public static final int idV = 15;
    public static final int idV2 = 4;
    public static final int idV3 = 3;
    public static final int idV4 = 0;
    public static final int idV5 = 1;
    public static final int idV7 = 2;
    public static final int idV8 = 38;
    public static final int idW = 16;
    public static final int idW0 = 0;
    public static final int idW1 = 0;
    public static final int idW2 = 5;
    public static final int idW3 = 4;
    public static final int idW4 = 1;
    public static final int idW5 = 2;
    public static final int idW7 = 3;
    public static final int idW8 = 39;
    public static final int idX = 17;
    public static final int idX1 = 1;
    public static final int idX2 = 6;
    public static final int idX3 = 5;
    public static final int idX4 = 2;
    public static final int idX5 = 3;
    public static final int idX7 = 4;
    public static final int idX8 = 40;
    public static final int idY = 18;
    public static final int idY1 = 2;
    public static final int idY2 = 7;
    public static final int idY3 = 6;
    public static final int idY4 = 3;
    public static final int idY5 = 4;
    public static final int idY6 = 0;
    public static final int idY7 = 5;
    public static final int idY8 = 41;
    public static final int idZ = 19;
    public static final int idZ0 = 0;
    public static final int idZ2 = 28;
    public static final int idZ4 = 4;
    public static final int idZ6 = 1;
    public static final int idZ7 = 6;
    public static final int idZ8 = 42;
    public static final int ida0 = 20;
    public static final int ida1 = 1;
    public static final int ida2 = 0;
    public static final int ida3 = 29;
    public static final int ida4 = 0;
    public static final int ida5 = 5;
    public static final int ida7 = 2;
    public static final int ida8 = 7;
    public static final int ida9 = 43;
    public static final int idb0 = 21;
    public static final int idb1 = 3;
    public static final int idb2 = 1;
    public static final int idb3 = 30;
    public static final int idb4 = 1;
    public static final int idb5 = 6;
    public static final int idb7 = 3;
    public static final int idb8 = 8;
    public static final int idb9 = 44;
    public static final int idc0 = 22;
    public static final int idc1 = 4;
    public static final int idc2 = 2;
    public static final int idc3 = 31;
    public static final int idc4 = 2;
    public static final int idc5 = 7;
    public static final int idc7 = 4;
    public static final int idc8 = 9;
    public static final int idc9 = 45;
    public static final int idd0 = 23;
    public static final int idd1 = 5;
    public static final int idd2 = 3;
    public static final int idd3 = 32;
    public static final int idd4 = 3;
    /**
     * idd5 is 11 where idc5 is 7, so positions 8 to 10 have no constant in the run that ida5
     * starts at 5.
     */
    public static final int idd5 = 11;
    public static final int idd7 = 5;
    public static final int idd8 = 10;
    public static final int idd9 = 46;
    public static final int ide0 = 24;
    public static final int ide1 = 6;
    public static final int ide2 = 4;
    /**
     * ide3 is 35 after idd3 at 32, leaving 33 and 34 unnamed in the run that ida3 starts at 29.
     */
    public static final int ide3 = 35;
    public static final int ide4 = 4;
    public static final int ide5 = 12;
    public static final int ide7 = 6;
    /**
     * ide8 is 12 and idf8 is 14, with idd8 at 10, so 11 and 13 are skipped in this run; idh8 then
     * restarts at 0.
     */
    public static final int ide8 = 12;
    public static final int ide9 = 47;
    public static final int idf0 = 25;
    public static final int idf1 = 7;
    public static final int idf2 = 5;
    public static final int idf3 = 36;
    public static final int idf4 = 5;
    public static final int idf7 = 7;
    public static final int idf8 = 14;
    public static final int idf9 = 48;
    public static final int idg0 = 26;
    public static final int idg1 = 8;
    public static final int idg2 = 6;
    public static final int idg4 = 6;
    public static final int idg5 = 0;
    public static final int idg7 = 8;
    public static final int idg9 = 49;
    public static final int idh1 = 9;
    public static final int idh2 = 7;
    public static final int idh3 = 0;
    public static final int idh4 = 7;
    public static final int idh5 = 1;
    public static final int idh7 = 9;
    public static final int idh8 = 0;
    public static final int idh9 = 50;
    public static final int idi0 = 1;
    public static final int idi1 = 10;
    public static final int idi2 = 8;
    public static final int idi4 = 8;
    public static final int idi5 = 2;
    public static final int idi9 = 51;
    public static final int idj0 = 2;
    public static final int idj1 = 11;
    public static final int idj2 = 9;
    public static final int idj3 = 0;
    public static final int idj4 = 9;
    public static final int idj5 = 3;
    public static final int idj8 = 0;
    public static final int idj9 = 52;
    public static final int idk0 = 3;
    public static final int idk1 = 12;
    public static final int idk2 = 10;
    public static final int idk3 = 1;
    public static final int idk4 = 10;
    public static final int idk5 = 4;
    public static final int idk8 = 1;
    public static final int idk9 = 53;
    public static final int idl = 0;
    public static final int idl0 = 4;
    public static final int idl1 = 13;
    public static final int idl2 = 11;
    public static final int idl4 = 11;
    public static final int idl5 = 6;
    public static final int idl8 = 2;
    public static final int idl9 = 54;
    public static final int idm = 1;
    public static final int idm0 = 5;
    public static final int idm1 = 14;
    public static final int idm2 = 12;
    public static final int idm4 = 12;
    public static final int idm5 = 7;
    public static final int idm8 = 3;
    public static final int idm9 = 55;
    public static final int idn = 2;
    public static final int idn0 = 6;
    public static final int idn1 = 15;
    public static final int idn2 = 13;
    public static final int idn4 = 13;
    public static final int idn5 = 8;
    public static final int idn8 = 4;
    public static final int idn9 = 56;
    public static final int ido = 3;
    public static final int ido0 = 7;
    public static final int ido1 = 16;
    public static final int ido2 = 14;
    public static final int ido3 = 0;
    public static final int ido4 = 14;
    public static final int ido5 = 9;
    public static final int ido8 = 5;
    public static final int ido9 = 57;
    public static final int idp = 4;
    public static final int idp0 = 8;
    public static final int idp1 = 17;
    public static final int idp2 = 15;
    public static final int idp3 = 1;
    public static final int idp4 = 15;
    public static final int idp5 = 10;
    public static final int idp8 = 6;
    public static final int idp9 = 58;
    public static final int idq = 5;
    public static final int idq0 = 9;
    public static final int idq1 = 18;
    public static final int idq2 = 16;
    public static final int idq3 = 2;
    public static final int idq4 = 16;
    public static final int idq8 = 7;
    public static final int idq9 = 59;
    public static final int idr = 6;
    public static final int idr1 = 19;
    public static final int idr2 = 17;
    /**
     * idr4 is 19 after idq4 at 16, so 17 and 18 are skipped; ids4 and idt4 continue at 20 and 21.
     */
    public static final int idr4 = 19;
    public static final int idr7 = 0;
    public static final int idr8 = 8;
    public static final int idr9 = 60;
    public static final int ids = 7;
    public static final int ids1 = 20;
    public static final int ids2 = 18;
    public static final int ids4 = 20;
    public static final int ids5 = 0;
    public static final int ids6 = 0;
    public static final int ids7 = 1;
    public static final int ids8 = 9;
    public static final int ids9 = 61;
    public static final int idt = 8;
    public static final int idt1 = 21;
    public static final int idt2 = 19;
    public static final int idt4 = 21;
    public static final int idt5 = 1;
    public static final int idt7 = 2;
    public static final int idt8 = 10;
    public static final int idt9 = 64;
    /**
     * idu0 through idz0 take 0 to 5, and the count goes on with idA0 at 6 near the top of the
     * file. One sequence is thus split between lower-case and upper-case names.
     */
    public static final int idu0 = 0;
    public static final int idu1 = 22;
    public static final int idu2 = 20;
    public static final int idu5 = 2;
    public static final int idu7 = 3;
    public static final int idu8 = 11;
    public static final int idu9 = 65;
    public static final int idv0 = 1;
    public static final int idv1 = 23;
    public static final int idv2 = 21;
    public static final int idv4 = 0;
    public static final int idv5 = 3;
    public static final int idv7 = 4;
    public static final int idv8 = 12;
    public static final int idv9 = 66;
    public static final int idw = 0;
    public static final int idw0 = 2;
    public static final int idw1 = 24;
    public static final int idw2 = 22;
    public static final int idw4 = 1;
    public static final int idw6 = 0;
    public static final int idw7 = 5;
    public static final int idw8 = 13;
    public static final int idw9 = 67;
    public static final int idx = 1;
    public static final int idx0 = 3;
    public static final int idx1 = 25;
    public static final int idx2 = 23;
    public static final int idx3 = 3;
    public static final int idx4 = 2;
    public static final int idx5 = 0;
    public static final int idx7 = 6;
    public static final int idx8 = 14;
    public static final int idx9 = 68;
    public static final int idy = 2;
    public static final int idy0 = 4;
    public static final int idy1 = 26;
    public static final int idy3 = 4;
    public static final int idy4 = 3;
    public static final int idy5 = 1;
    public static final int idy6 = 0;
    public static final int idy7 = 7;
    public static final int idy8 = 15;
    public static final int idy9 = 69;
    public static final int idz0 = 5;
    public static final int idz1 = 27;
    public static final int idz2 = 0;
    public static final int idz3 = 5;
    public static final int idz7 = 8;
    public static final int idz8 = 16;
    public static final int idz9 = 70;
    /**
     * Four ascending entries, so valid indices run from 0 to 3.
     */
    public static final int[] idsu = {2130969870, 2130969871, 2130969875, 2130969876};
    public static final int[] idsv = {2130969433, 2130969434, 2130969435};
    /**
     * Empty like idsd, but each new int[0] expression creates its own object, so idsd == idsz is
     * false even though both have length 0. Code that only needs emptiness should test length, not
     * identity.
     */
    public static final int[] idsz = new int[0];
    public static final int[] idsA = {16843033, 2130969856, 2130970097, 2130970098};
    public static final int[] idsB = {16843074, 2130970090, 2130970091, 2130970092};
    /**
     * Seven small values and no large ones. Its first value, 16842804, also opens idsD, idsY0,
     * idsB6, idsC6, idsD9, idsI9 and idsO5, so index 0 of each of these reads the same entry.
     */
    public static final int[] idsC = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] idsD = {16842804, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969100, 2130969193, 2130969229, 2130969238, 2130969361, 2130969442, 2130970005, 2130970060};
    /**
     * One of the long lists: two small values followed by a long ascending run of large ones.
     * 2130969280 appears here and also at index 15 of idsa, and an index that reaches that value
     * in one array will not reach it in the other.
     */
    public static final int[] idsE = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968625, 2130968626, 2130968627, 2130968628, 2130968665, 2130968726, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968758, 2130968759, 2130968787, 2130968798, 2130968883, 2130968884, 2130968885, 2130968887, 2130968888, 2130968889, 2130968890, 2130968916, 2130968918, 2130968940, 2130968971, 2130969027, 2130969032, 2130969034, 2130969040, 2130969045, 2130969084, 2130969085, 2130969089, 2130969090, 2130969092, 2130969280, 2130969299, 2130969445, 2130969446, 2130969447, 2130969448, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969668, 2130969669, 2130969670, 2130969702, 2130969704, 2130969743, 2130969745, 2130969746, 2130969747, 2130969784, 2130969789, 2130969793, 2130969794, 2130969844, 2130969845, 2130969965, 2130970028, 2130970030, 2130970031, 2130970032, 2130970034, 2130970035, 2130970036, 2130970037, 2130970048, 2130970049, 2130970118, 2130970119, 2130970121, 2130970122, 2130970192, 2130970207, 2130970208, 2130970209, 2130970210, 2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216};
    public static final int[] idsF = {2130968663, 2130968677, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130969282, 2130969283, 2130969360, 2130969518, 2130969522, 2130969644, 2130969647, 2130970190, 2130970191};
    public static final int[] idsr = {2130968622, 2130968686, 2130969096, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969275, 2130969527, 2130969635, 2130969660, 2130969662, 2130969663, 2130969757};
    public static final int[] idss = {16843072, 2130968946, 2130969326, 2130969800, 2130969808};
    public static final int[] idsh0 = {16843065, 2130969271, 2130969307, 2130969312, 2130969574, 2130969814, 2130969816, 2130970130, 2130970133, 2130970140};
    public static final int[] idst0 = {16843039, 16843040, 16843840, 2130968686, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968718, 2130968719, 2130968720, 2130968721, 2130969248, 2130969465, 2130969466, 2130969467, 2130969660, 2130969662, 2130969663, 2130969667, 2130969800, 2130969808, 2130969813};
    public static final int[] idsR0 = {2130968632};
    public static final int[] idsS0 = {2130969742, 2130969811};
    public static final int[] idsT0 = {16843071, 16843072, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968962, 2130968963, 2130968965, 2130968966, 2130968968};
    public static final int[] idsV0 = {2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780};
    public static final int[] idsX0 = {16843016, 2130968784, 2130968785, 2130968786};
    /**
     * Seven small values, then large ones. The adjacent pair 2130969800 and 2130969808 near its
     * end makes up all of idsz5 and also appears side by side in idst0, idsQ2, idsk6 and idsi8,
     * each time at a different position.
     */
    public static final int[] idsY0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968790, 2130968791, 2130968795, 2130968796, 2130968799, 2130968800, 2130968801, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968814, 2130968815, 2130968816, 2130968818, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130969115, 2130969272, 2130969286, 2130969291, 2130969760, 2130969800, 2130969808, 2130969819, 2130970050, 2130970065};
    public static final int[] idsN1 = {2130968789, 2130968810, 2130968811, 2130968812, 2130969795, 2130969832, 2130969834};
    public static final int[] idsO1 = {2130969308, 2130969310, 2130969311};
    public static final int[] idsS1 = {2130968839, 2130968842};
    public static final int[] idsV1 = {2130968840, 2130969496, 2130969796};
    public static final int[] idsZ1 = {2130968871, 2130968872, 2130968873, 2130968969, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969151, 2130969240, 2130969521, 2130969768, 2130969770, 2130969881, 2130970100, 2130970102, 2130970103, 2130970110, 2130970113, 2130970117};
    public static final int[] idsy2 = {2130969371, 2130969372};
    public static final int[] idsB2 = {16843173, 16843551, 16844359, 2130968633, 2130969356};
    public static final int[] idsC2 = {16843015, 2130968750, 2130968760, 2130968761};
    /**
     * idsD2, idsE2 and idsG2 share a long run of nearly consecutive values from 2130969373 upward,
     * but not the same members. idsD2 keeps 2130969391 and 2130969414, while idsG2 leaves both
     * out. A position counted inside that run in one array therefore does not carry over to
     * another.
     */
    public static final int[] idsD2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968707, 2130968708, 2130968709, 2130968782, 2130968951, 2130968952, 2130969070, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969262, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969431, 2130969436, 2130969625, 2130969626, 2130969676, 2130969689, 2130969695, 2130969737, 2130969738, 2130969739, 2130970143, 2130970145, 2130970147, 2130970197};
    /**
     * Holds the shared run too, plus values of its own such as 2130969365 and 2130969432 that
     * idsD2 lacks, so its later positions drift further from idsD2's.
     */
    public static final int[] idsE2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968707, 2130968708, 2130968709, 2130968782, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968948, 2130968951, 2130968952, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969262, 2130969365, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969431, 2130969432, 2130969436};
    public static final int[] idsF2 = {2130968954, 2130969694};
    /**
     * Differs from idsD2 even before the shared run: it holds 16843189 and 16843190 between
     * 16843072 and 16843551. Indices 0 to 12 agree with idsD2, and positions are offset from index
     * 13 onward.
     */
    public static final int[] idsG2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640, 2130968707, 2130968708, 2130968709, 2130968782, 2130968947, 2130968951, 2130968952, 2130969024, 2130969070, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969262, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969415, 2130969416, 2130969417, 2130969418, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969431, 2130969436, 2130969625, 2130969626, 2130969676, 2130969689, 2130969695, 2130969739, 2130969868, 2130970145, 2130970147};
    public static final int[] idsH2 = {2130969355, 2130969878};
    public static final int[] idsI2 = {16842931, 2130969368, 2130969369, 2130969370, 2130969419, 2130969429, 2130969430};
    public static final int[] idsJ2 = {2130968662, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 2130969570};
    public static final int[] idsK2 = {2130968660, 2130968661, 2130968706, 2130968879, 2130969075, 2130969247, 2130969843, 2130970071};
    /**
     * Sole entry 2130969096 at index 0. The same value is at index 12 in idsa, 3 in idsk, 2 in
     * idsr, 1 in idsM2, 4 in idsQ2, 2 in idsj6, 6 in idsB6 and 8 in idsl6, a concrete case of why
     * an index constant belongs to one array only.
     */
    public static final int[] idsL2 = {2130969096};
    public static final int[] idsM2 = {2130968870, 2130969096, 2130969144, 2130969145, 2130969272, 2130969819, 2130969824};
    public static final int[] idsN2 = {2130968710, 2130968711};
    /**
     * Its first value 16842766 also opens idsu4, idsZ5, idsV6 and idsi8 but sits at index 1 of
     * idsa6, and 2130969096 is at index 4 here.
     */
    public static final int[] idsQ2 = {16842766, 2130968686, 2130968687, 2130968725, 2130969096, 2130969115, 2130969160, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969272, 2130969284, 2130969520, 2130969721, 2130969760, 2130969800, 2130969808, 2130969819, 2130970158};
    public static final int[] idsg3 = {2130968710};
    public static final int[] idsi3 = {2130969343, 2130969443};
    public static final int[] idsl3 = {2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236};
    public static final int[] idsm3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969228, 2130969237, 2130969238, 2130969239, 2130970153};
    public static final int[] idsn3 = {16843017, 16843264, 2130969243};
    /**
     * idsr3 and idss3 share their outer values, but idss3 lacks 16842960, so 16842961 sits at
     * index 2 here and at index 1 in idss3.
     */
    public static final int[] idsr3 = {16842755, 16842960, 16842961};
    public static final int[] idss3 = {16842755, 16842961};
    public static final int[] idst3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] idsu3 = {16843173, 16844052};
    public static final int[] idsv3 = {2130968635, 2130968722, 2130968744, 2130968970, 2130968991, 2130969300, 2130969301, 2130969302, 2130969303, 2130969658, 2130969762, 2130969763, 2130969765, 2130970199};
    public static final int[] idsw3 = {2130969465, 2130969466, 2130969467, 2130969660, 2130969662, 2130969663, 2130969665, 2130969667};
    /**
     * Shares its leading 16843551 and much of its tail with idsB3 and idsD3, but keeps 16843552
     * and 16843553 and ends at 2130970147. It therefore holds 19 entries, and from index 1 onward
     * its positions do not match theirs.
     */
    public static final int[] idsA3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969246, 2130969625, 2130969627, 2130970143, 2130970145, 2130970147};
    /**
     * idsB3 and idsD3 both hold 21 entries and agree on indices 0 to 15. From index 16 they differ
     * by one step: idsB3 holds 2130970201 to 2130970205 where idsD3 holds 2130970200 to
     * 2130970204. So index 16 reads 2130970201 here and 2130970200 there.
     */
    public static final int[] idsB3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969246, 2130969625, 2130969627, 2130970145, 2130970147, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205};
    public static final int[] idsC3 = {2130968995, 2130969070, 2130969246, 2130969353, 2130969627, 2130969676, 2130969681, 2130969682, 2130969683, 2130969684, 2130969835, 2130970145};
    public static final int[] idsD3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968995, 2130969246, 2130969625, 2130969627, 2130970145, 2130970147, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204};
    public static final int[] idsE3 = {2130969246, 2130969627, 2130969628, 2130969629, 2130969648, 2130969650, 2130969651, 2130970150, 2130970151, 2130970152, 2130970194, 2130970195, 2130970196};
    public static final int[] idsF3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968707, 2130968708, 2130968709, 2130968782, 2130968951, 2130968952, 2130969262, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969431, 2130969436, 2130969519, 2130969524, 2130969573, 2130969577};
    public static final int[] idsG3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969038, 2130969043, 2130969525, 2130969817};
    public static final int[] idsH3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] idsI3 = {2130969305, 2130969309, 2130970139};
    public static final int[] idsJ3 = {16843436, 16843437};
    public static final int[] idsK3 = {2130968679, 2130968680, 2130968681, 2130968682, 2130968686};
    public static final int[] idsQ3 = {2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473};
    public static final int[] idsR3 = {16843296, 16843916, 2130969083, 2130969827, 2130969828, 2130969829, 2130969830};
    public static final int[] idsZ3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968686, 2130968687, 2130968979, 2130969096, 2130969285, 2130969287, 2130969288, 2130969289, 2130969292, 2130969293, 2130969760, 2130969800, 2130969808, 2130969882, 2130969883, 2130970115};
    public static final int[] idsu4 = {16842766, 2130968788, 2130969795, 2130969834};
    public static final int[] idsz4 = {16843277, 2130968686, 2130969008, 2130969009, 2130969010, 2130969011, 2130969642, 2130969744, 2130970217, 2130970218, 2130970219};
    public static final int[] idsJ4 = {16843191, 16843192, 16843193, 16843194, 2130969324, 2130969336, 2130969337, 2130969344, 2130969345, 2130969350};
    public static final int[] idsU4 = {16843237, 2130968765, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130969760, 2130969800, 2130969808, 2130969872, 2130969882, 2130969883};
    public static final int[] idsf5 = {16843015, 2130968750, 2130968752, 2130968754, 2130968755, 2130968760, 2130968781, 2130968797, 2130969119, 2130969126, 2130970160};
    public static final int[] idsq5 = {2130969873, 2130969874};
    public static final int[] idsr5 = {2130969039, 2130969041, 2130969042, 2130969044, 2130969362};
    /**
     * 2130970160 is at index 1 here, at index 0 of idso7 and at index 10, the last, of idsf5's 11
     * entries.
     */
    public static final int[] idsw5 = {2130968760, 2130970160};
    /**
     * Two entries, both also found next to each other inside several larger arrays; valid indices
     * are 0 and 1.
     */
    public static final int[] idsz5 = {2130969800, 2130969808};
    public static final int[] idsC5 = {2130970075, 2130970076, 2130970077, 2130970078, 2130970134, 2130970135, 2130970136};
    /**
     * idsK5 and idsO5 hold the same two values at indices 1 and 2 and differ only at index 0, with
     * 16843958 here against 16842804 in idsO5.
     */
    public static final int[] idsK5 = {16843958, 16844159, 2130969442};
    public static final int[] idsO5 = {16842804, 16844159, 2130969442};
    public static final int[] idsS5 = {2130968686, 2130968841, 2130969354};
    public static final int[] idsT5 = {2130969461, 2130969463, 2130969635, 2130969891, 2130970101};
    public static final int[] idsZ5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] idsa6 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968634, 2130968955, 2130969292, 2130969293, 2130969646, 2130969815, 2130970124};
    public static final int[] idsb6 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969720, 2130969884};
    public static final int[] idsc6 = {2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583};
    public static final int[] idsd6 = {2130968637, 2130968640, 2130969070, 2130969624, 2130969626, 2130969676, 2130969737, 2130969738, 2130969739, 2130970145};
    public static final int[] idse6 = {2130969649, 2130969652};
    public static final int[] idsf6 = {2130968643, 2130968992, 2130969365, 2130969585, 2130969625, 2130969820};
    public static final int[] idsg6 = {2130969012, 2130969366};
    public static final int[] idsh6 = {2130970001, 2130970002, 2130970003};
    public static final int[] idsi6 = {16843093, 16843097, 16843173, 2130969464, 2130969800};
    public static final int[] idsj6 = {2130968615, 2130968686, 2130969096, 2130969322, 2130969323, 2130969328, 2130969329, 2130969333, 2130969334, 2130969335, 2130969347, 2130969348, 2130969349, 2130969350, 2130969359, 2130969526};
    public static final int[] idsk6 = {2130969265, 2130969331, 2130969528, 2130969660, 2130969665, 2130969667, 2130969800, 2130969808};
    public static final int[] idsl6 = {16842931, 16842964, 16842973, 16843039, 2130968728, 2130969041, 2130969042, 2130969081, 2130969096, 2130969265, 2130969323, 2130969325, 2130969327, 2130969328, 2130969329, 2130969330, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969346, 2130969348, 2130969350, 2130969351, 2130969526, 2130969800, 2130969808, 2130969885, 2130969886, 2130969887, 2130969888, 2130970125};
    public static final int[] idsm6 = {2130968838, 2130969999};
    public static final int[] idsn6 = {2130968664, 2130969067, 2130969068, 2130969069, 2130969441, 2130969515, 2130969523, 2130969630, 2130969640, 2130969654, 2130969761, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130970126, 2130970127, 2130970128};
    public static final int[] idso6 = {16843126, 16843465, 2130969657};
    public static final int[] idsp6 = {2130969869};
    public static final int[] idsq6 = {16842972, 16843551, 2130969407, 2130969625, 2130970197};
    public static final int[] idsr6 = {2130969496};
    public static final int[] idst6 = {2130969575, 2130970162};
    public static final int[] idsu6 = {2130969659, 2130969666};
    public static final int[] idsv6 = {16842948, 16842987, 16842993, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969367, 2130969759, 2130969841, 2130969857};
    public static final int[] idsx6 = {2130969315};
    public static final int[] idsz6 = {2130968717};
    public static final int[] idsB6 = {16842804, 16843087, 16843088, 2130968686, 2130969013, 2130969018, 2130969096, 2130969241, 2130969273, 2130969635, 2130969882, 2130969883, 2130970099};
    public static final int[] idsC6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638, 2130968639, 2130968666, 2130968674, 2130968686, 2130968843, 2130968945, 2130969015, 2130969249, 2130969265, 2130969273, 2130969294, 2130969364, 2130969740, 2130969741, 2130969781, 2130969782, 2130969783, 2130969889, 2130969899, 2130970159, 2130970198};
    public static final int[] idsD6 = {2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984};
    public static final int[] idsO6 = {2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130969800, 2130969808, 2130969882, 2130969883};
    public static final int[] idsP6 = {16843039, 16843040, 16843840, 2130968686, 2130968712, 2130968973, 2130969800, 2130969808};
    public static final int[] idsV6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969263, 2130969264, 2130969357, 2130969358, 2130969576, 2130970072, 2130970073, 2130970074, 2130970079, 2130970080, 2130970081, 2130970085, 2130970086, 2130970087, 2130970088, 2130970089, 2130970093, 2130970094, 2130970095, 2130970130, 2130970131, 2130970132, 2130970137, 2130970138, 2130970139};
    public static final int[] idsW6 = {2130969838, 2130969839, 2130969840};
    public static final int[] idsX6 = {16843039, 2130968613, 2130968641, 2130968683, 2130968686, 2130968687, 2130969096, 2130969516, 2130969800, 2130969808};
    public static final int[] idsi7 = {16842930, 16843126, 16843131, 16843362, 2130969703};
    public static final int[] idsj7 = {16842960, 2130968953};
    /**
     * Content twin of idsh. Nothing in the code ties the two together, so editing one leaves the
     * other unchanged unless it is edited too.
     */
    public static final int[] idsk7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Single entry 16843161, also found at index 0 of idsj and index 1 of idsi; only index 0 is
     * valid here.
     */
    public static final int[] idsl7 = {16843161};
    public static final int[] idsm7 = {2130969019};
    public static final int[] idsn7 = {16843044, 16843045, 16843074, 2130969822, 2130969850, 2130969961, 2130969962, 2130969966, 2130970082, 2130970083, 2130970084, 2130970129, 2130970141, 2130970142};
    public static final int[] idso7 = {2130970160};
    public static final int[] idsp7 = {16842754, 16842994, 16843087};
    public static final int[] idsq7 = {2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969993, 2130969994, 2130969996, 2130969997, 2130969998};
    /**
     * Twelve small values, then four large ones, 16 in all. 2130969229 and 2130969238, at 12 and
     * 13 here, are at 16 and 17 in idsD. 2130970005 and 2130970060, at 14 and 15 here, are at 20
     * and 21 there.
     */
    public static final int[] idsS7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969229, 2130969238, 2130970005, 2130970060};
    public static final int[] idsg8 = {2130970055};
    /**
     * Begins with seven small values, so its first large value, 2130968733, is at index 7.
     * 2130969800 and 2130969808 are adjacent in it, as in idsz5.
     */
    public static final int[] idsi8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968993, 2130968994, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969132, 2130969267, 2130969268, 2130969269, 2130969270, 2130969276, 2130969277, 2130969278, 2130969279, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969691, 2130969692, 2130969693, 2130969717, 2130969718, 2130969719, 2130969800, 2130969808, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969896, 2130969897, 2130969898};
    public static final int[] idsD9 = {16842804, 2130969113, 2130969114};
    public static final int[] idsH9 = {16842927, 16843072, 2130968751, 2130968868, 2130968869, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130969460, 2130969462, 2130969517, 2130969526, 2130969633, 2130969634, 2130969703, 2130969890, 2130969892, 2130969893, 2130970100, 2130970104, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970111, 2130970112};
    public static final int[] idsI9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968686, 2130969818};
    public static final int[] idsS9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970143};
    public static final int[] idsT9 = {16842960, 2130968673, 2130968949, 2130968950, 2130969087, 2130969366, 2130969622, 2130969676, 2130969858, 2130970144, 2130970146};
    public static final int[] idsU9 = {2130968953, 2130969753, 2130969754, 2130969755, 2130969756};
    public static final int[] idsV9 = {16842752, 16842970, 2130969661, 2130969664, 2130970070};
    public static final int[] idsW9 = {16842964, 2130968686, 2130968687};
    public static final int[] idsX9 = {16842948};
    /**
     * Three ascending values. 16842960 opens this array as well as idsi, idsj7 and idsT9, but sits
     * at index 1 of idsZ5 and idsr3.
     */
    public static final int[] idsY9 = {16842960, 16842994, 16842995};

    /**
     * Public constructor on an abstract class. It can only run while a subclass instance is being
     * created, since new ResourceIds() does not compile, and there are no instance fields for it
     * to set.
     */
    public ResourceIds()
    {
    }

}
