package unnamed;

// Copies of the resource ids held by Attr.
public final class AttrIdsA {
    /**
     * Field idN must stay bound to Attr.idN. Shifting one name reroutes every lookup by that name.
     */
    public static final int id0 = Attr.id0;
    public static final int id1 = Attr.id1;
    public static final int id2 = Attr.id2;
    public static final int id3 = Attr.id3;
    public static final int id4 = Attr.id4;
    public static final int id5 = Attr.id5;
    public static final int id6 = Attr.id6;
    public static final int id7 = Attr.id7;
    public static final int id8 = Attr.id8;
    public static final int id9 = Attr.id9;
    public static final int id10 = Attr.id10;
    public static final int id11 = Attr.id11;
}
