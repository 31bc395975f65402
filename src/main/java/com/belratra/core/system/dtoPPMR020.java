/*
 * Defines a flat record of six text fields and a long run of float measures, and moves it two
 * ways. getDataParsing reads a DataTable and builds one record per row, picking each field by its
 * column name and turning text cells into floats. writeToParcel and readFromParcel pack and unpack
 * the same fields in one fixed order, so a record can cross Android process or component
 * boundaries through CREATOR. The only state is each instance's own fields; the parsing method is
 * static and keeps nothing between calls.
 */
package com.belratra.core.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.belratra.core.db.DataTable;

import java.util.ArrayList;

/**
 * Mutable holder with no validation: every setter stores what it is given, and every field starts
 * at Java's default (null for the String fields, 0.0f for the float fields) until a setter or
 * readFromParcel overwrites it.
 */
public class dtoPPMR020 implements Parcelable {

    /**
     * These four accessors sit apart from the rest but behave like them; where a member is
     * declared does not change Parcel order, which is set only by the write and read methods
     * below.
     */
    public float getInwon() {
        return inwon;
    }

    /**
     * Stores the value as given, so a negative number or NaN from parsing is kept unchanged.
     */
    public void setInwon(float inwon) {
        this.inwon = inwon;
    }

    public float getPlanqty() {
        return planqty;
    }

    public void setPlanqty(float planqty) {
        this.planqty = planqty;
    }

    public float getWuph() {
        return wuph;
    }

    public void setWuph(float wuph) {
        this.wuph = wuph;
    }

    public float getWupmh() {
        return wupmh;
    }

    public void setWupmh(float wupmh) {
        this.wupmh = wupmh;
    }

    /**
     * Needed by getDataParsing, which starts each row from this empty state and fills only the
     * columns it finds, so absent or null cells stay null or 0.0f.
     */
    public dtoPPMR020() {
    }

    /**
     * Used only through CREATOR; it hands the Parcel to readFromParcel, which must consume values
     * in exactly the order writeToParcel produced them.
     */
    public dtoPPMR020(Parcel in) {
        readFromParcel(in);
    }

    /**
     * A Parcel carries no field names, only a sequence of values, so this write order is the whole
     * wire format; readFromParcel mirrors it line for line, and any field added, removed or moved
     * here must be changed there in the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six Strings go first. Parcel.writeString accepts null, and readString gives null
        // back, so a record whose text columns were never set still round-trips.
        dest.writeString(workdt);
        dest.writeString(workcd);
        dest.writeString(worknm);
        dest.writeString(pjtcd);
        dest.writeString(itemcd);
        dest.writeString(itemdesc);
        // From here on every value is a 4-byte float, written in the same sequence as the field
        // declarations.
        dest.writeFloat(cavity);
        dest.writeFloat(cycletime);
        dest.writeFloat(worktime);
        dest.writeFloat(inwon);
        dest.writeFloat(planqty);
        dest.writeFloat(goalrate);
        dest.writeFloat(goodqty);
        dest.writeFloat(beginbadqty);
        dest.writeFloat(badqty);
        dest.writeFloat(workqty);
        dest.writeFloat(beginbadrate);
        dest.writeFloat(productbadrate);
        // The twelve numbered counters go out in ascending order, bad01 through bad12, and are
        // read back in that order.
        dest.writeFloat(bad01);
        dest.writeFloat(bad02);
        dest.writeFloat(bad03);
        dest.writeFloat(bad04);
        dest.writeFloat(bad05);
        dest.writeFloat(bad06);
        dest.writeFloat(bad07);
        dest.writeFloat(bad08);
        dest.writeFloat(bad09);
        dest.writeFloat(bad10);
        dest.writeFloat(bad11);
        dest.writeFloat(bad12);
        // Written as held: nothing in this class sums bad01 to bad12 into this value, so it is
        // whatever the source column supplied.
        dest.writeFloat(totalbadqty);
        // Count and time values alternate as pairs, 01 through 06, count first; readFromParcel
        // relies on the same interleaving.
        dest.writeFloat(losscnt01);
        dest.writeFloat(losstime01);
        dest.writeFloat(losscnt02);
        dest.writeFloat(losstime02);
        dest.writeFloat(losscnt03);
        dest.writeFloat(losstime03);
        dest.writeFloat(losscnt04);
        dest.writeFloat(losstime04);
        dest.writeFloat(losscnt05);
        dest.writeFloat(losstime05);
        dest.writeFloat(losscnt06);
        dest.writeFloat(losstime06);
        // The remaining measures follow one per field. The last value written, wupmh, must also be
        // the last one read.
        dest.writeFloat(loadtime);
        dest.writeFloat(loadrate);
        dest.writeFloat(otime);
        dest.writeFloat(potime);
        dest.writeFloat(mtbf);
        dest.writeFloat(mttr);
        dest.writeFloat(torate);
        dest.writeFloat(porate);
        dest.writeFloat(goodqtyrate);
        dest.writeFloat(eorate);
        dest.writeFloat(evrate);
        dest.writeFloat(timegap);
        dest.writeFloat(lct);
        dest.writeFloat(wct);
        dest.writeFloat(avtime);
        dest.writeFloat(luph);
        dest.writeFloat(wuph);
        dest.writeFloat(lupmh);
        dest.writeFloat(wupmh);
    }

    /**
     * Exact mirror of writeToParcel. Reading one value too few or too many, or swapping two lines,
     * does not fail; it just moves every later value into the wrong field, e.g. swapping cavity
     * and cycletime here would put the cycle time into cavity.
     */
    private void readFromParcel(Parcel in) {
        // Strings come off first, matching the first six writes.
        workdt = in.readString();
        workcd = in.readString();
        worknm = in.readString();
        pjtcd = in.readString();
        itemcd = in.readString();
        itemdesc = in.readString();
        // First float read; it pairs with the first writeFloat, which is cavity.
        cavity = in.readFloat();
        cycletime = in.readFloat();
        worktime = in.readFloat();
        inwon = in.readFloat();
        planqty = in.readFloat();
        goalrate = in.readFloat();
        goodqty = in.readFloat();
        beginbadqty = in.readFloat();
        badqty = in.readFloat();
        workqty = in.readFloat();
        beginbadrate = in.readFloat();
        productbadrate = in.readFloat();
        // Same ascending order as the writes, bad01 to bad12.
        bad01 = in.readFloat();
        bad02 = in.readFloat();
        bad03 = in.readFloat();
        bad04 = in.readFloat();
        bad05 = in.readFloat();
        bad06 = in.readFloat();
        bad07 = in.readFloat();
        bad08 = in.readFloat();
        bad09 = in.readFloat();
        bad10 = in.readFloat();
        bad11 = in.readFloat();
        bad12 = in.readFloat();
        totalbadqty = in.readFloat();
        // Count-then-time pairs, 01 to 06, in the same interleaved order as the writes.
        losscnt01 = in.readFloat();
        losstime01 = in.readFloat();
        losscnt02 = in.readFloat();
        losstime02 = in.readFloat();
        losscnt03 = in.readFloat();
        losstime03 = in.readFloat();
        losscnt04 = in.readFloat();
        losstime04 = in.readFloat();
        losscnt05 = in.readFloat();
        losstime05 = in.readFloat();
        losscnt06 = in.readFloat();
        losstime06 = in.readFloat();
        // Tail measures in write order; the extra spaces before the equals sign on some lines
        // change nothing.
        loadtime  = in.readFloat();
        loadrate  = in.readFloat();
        otime  = in.readFloat();
        potime  = in.readFloat();
        mtbf  = in.readFloat();
        mttr  = in.readFloat();
        torate = in.readFloat();
        porate = in.readFloat();
        goodqtyrate = in.readFloat();
        eorate = in.readFloat();
        evrate = in.readFloat();
        timegap = in.readFloat();
        lct = in.readFloat();
        wct = in.readFloat();
        avtime = in.readFloat();
        luph = in.readFloat();
        wuph = in.readFloat();
        lupmh = in.readFloat();
        wupmh = in.readFloat();
    }

    /**
     * Zero tells Android the Parcel holds no file descriptors or other special objects; only
     * Strings and floats are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by reflection when unmarshalling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<dtoPPMR020> CREATOR = new Parcelable.Creator<dtoPPMR020>() {
        // Builds a fresh instance and fills it through the Parcel constructor, which reads every
        // field in write order.
        public dtoPPMR020 createFromParcel(Parcel in) {
            return new dtoPPMR020(in);
        }

        // Lets the framework allocate typed arrays when a whole array of these records is
        // unparcelled; slots start as null.
        public dtoPPMR020[] newArray(int size) {
            return new dtoPPMR020[size];
        }
    };

    /**
     * Walks the table row by row and builds exactly one record per row, in row order, so index i
     * of the returned list matches row i. An empty table gives an empty list, not null. A row
     * whose cells are all null still yields a record, with null Strings and 0.0f floats.
     */
    public static ArrayList<dtoPPMR020> getDataParsing(DataTable dataTable) {
        // Fresh list for each call; nothing is cached or shared between calls.
        ArrayList<dtoPPMR020> dataList = new ArrayList<dtoPPMR020>();
        // The row count is asked for on every pass, so the loop follows whatever getRowSize
        // returns.
        for(int i = 0;i < dataTable.getRowSize();i++) {
            // Each row starts from the no-argument constructor, so any field with no matching
            // column or a null cell keeps its default.
            dtoPPMR020 data = new dtoPPMR020();
            // Every column is visited for every row; the loop itself does not know which columns
            // exist, only the switch below does.
            for(int j = 0;j < dataTable.getColumnSize();j++) {
                // Null cells are skipped before toString is called, so a null in a text column
                // leaves the field null and a null in a numeric column leaves it at 0.0f instead
                // of failing.
                if(dataTable.getRow(i).get(j) != null) {
                    // The column name is the switch key, so matching is by exact, case-sensitive
                    // text: a column named WorkDt or workdt with a trailing space would fall
                    // through every case and be ignored.
                    String key = dataTable.getColumnName(j);
                    // The cell is read again by looking the name back up to an index, rather than
                    // using j directly.
                    int colIndex = dataTable.getColumnIndex(key);
                    // Java's String switch compares with equals. There is no default branch, so
                    // columns with names not listed here are ignored and add nothing to the
                    // record.
                    switch(key) {
                        // Text fields are taken from the cell's toString as they stand, with no
                        // trimming or conversion.
                        case "workdt":
                            data.setWorkdt(dataTable.getRow(i).get(colIndex).toString());
                            break;
                        case "workcd":
                            data.setWorkcd(dataTable.getRow(i).get(colIndex).toString());
                            break;
                        case "worknm":
                            data.setWorknm(dataTable.getRow(i).get(colIndex).toString());
                            break;
                        case "pjtcd":
                            data.setPjtcd(dataTable.getRow(i).get(colIndex).toString());
                            break;
                        case "itemcd":
                            data.setItemcd(dataTable.getRow(i).get(colIndex).toString());
                            break;
                        case "itemdesc":
                            data.setItemdesc(dataTable.getRow(i).get(colIndex).toString());
                            break;
                        // Numeric columns go through Float.parseFloat on the cell's text. Leading
                        // and trailing whitespace is allowed ("  12.5 " gives 12.5f), but empty or
                        // non-numeric text throws NumberFormatException, which is not caught here,
                        // so one bad cell ends the whole call and no partial list is returned.
                        case "cavity":
                            // Parsing to float keeps about seven significant digits: "0.1" is
                            // stored as the nearest float, and whole numbers above 16777216 can
                            // round, e.g. "16777217" becomes 16777216.0f.
                            data.setCavity(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "cycletime":
                            data.setCycletime(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "worktime":
                            data.setWorktime(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "inwon":
                            data.setInwon(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "planqty":
                            data.setPlanqty(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "goalrate":
                            data.setGoalrate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "goodqty":
                            data.setGoodqty(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "beginbadqty":
                            data.setBeginbadqty(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "badqty":
                            data.setBadqty(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "workqty":
                            data.setWorkqty(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "beginbadrate":
                            data.setBeginbadrate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "productbadrate":
                            data.setProductbadrate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        // Numbered counters map one-to-one from bad01..bad12 columns; each is set
                        // independently, so a table carrying only some of them leaves the rest at
                        // 0.0f.
                        case "bad01":
                            data.setBad01(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad02":
                            data.setBad02(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad03":
                            data.setBad03(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad04":
                            data.setBad04(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad05":
                            data.setBad05(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad06":
                            data.setBad06(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad07":
                            data.setBad07(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad08":
                            data.setBad08(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad09":
                            data.setBad09(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad10":
                            data.setBad10(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad11":
                            data.setBad11(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "bad12":
                            data.setBad12(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        // Taken straight from its own column; it is not checked against or derived
                        // from the numbered counters above.
                        case "totalbadqty":
                            data.setTotalbadqty(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        // Loss columns are matched the same way, each count and time by its own
                        // name, so a pair may arrive with only one half present.
                        case "losscnt01":
                            data.setLosscnt01(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losstime01":
                            data.setLosstime01(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losscnt02":
                            data.setLosscnt02(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losstime02":
                            data.setLosstime02(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losscnt03":
                            data.setLosscnt03(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losstime03":
                            data.setLosstime03(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losscnt04":
                            data.setLosscnt04(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losstime04":
                            data.setLosstime04(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losscnt05":
                            data.setLosscnt05(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losstime05":
                            data.setLosstime05(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losscnt06":
                            data.setLosscnt06(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "losstime06":
                            data.setLosstime06(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        // The remaining measures are all plain float parses of their same-named
                        // columns, with the same exception behaviour on bad text.
                        case "loadtime":
                            data.setLoadtime(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "loadrate":
                            data.setLoadrate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "otime":
                            data.setOtime(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "potime":
                            data.setPotime(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "mtbf":
                            data.setMtbf(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "mttr":
                            data.setMttr(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "torate":
                            data.setTorate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "porate":
                            data.setPorate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "goodqtyrate":
                            data.setGoodqtyrate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "eorate":
                            data.setEorate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "evrate":
                            data.setEvrate(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "timegap":
                            data.setTimegap(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "lct":
                            data.setLct(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "wct":
                            data.setWct(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "avtime":
                            data.setAvtime(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "luph":
                            data.setLuph(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "wuph":
                            data.setWuph(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        case "lupmh":
                            data.setLupmh(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                        // Last case. Adding a new field needs a case here in addition to a
                        // declaration, accessors and matching lines in both Parcel methods;
                        // otherwise the column is silently dropped or the field never crosses a
                        // Parcel.
                        case "wupmh":
                            data.setWupmh(Float.parseFloat(dataTable.getRow(i).get(colIndex).toString()));
                            break;
                    }
                }
            }
            // Added after all columns are handled, so the record in the list is fully populated
            // for its row.
            dataList.add(data);
        }
        // Holds one entry per table row; the caller owns the list and the records, and nothing
        // here keeps a reference.
        return dataList;
    }

    /**
     * Declaration order matches the Parcel order used above, which makes it easier to check the
     * two Parcel methods against this list.
     */
    private String workdt;
    private String workcd;
    private String worknm;
    private String pjtcd;
    private String itemcd;
    private String itemdesc;
    /**
     * Float fields default to 0.0f, so a value of zero can mean either a real zero or a column
     * that was missing or null in the source table.
     */
    private float cavity;
    private float cycletime;
    private float worktime;
    private float inwon;
    private float planqty;
    private float goalrate;
    private float goodqty;
    private float beginbadqty;
    private float badqty;
    private float workqty;
    private float beginbadrate;
    private float productbadrate;
    /**
     * Twelve parallel counters in numbered slots; they have no array form, so each one needs its
     * own case, accessor pair and Parcel line.
     */
    private float bad01;
    private float bad02;
    private float bad03;
    private float bad04;
    private float bad05;
    private float bad06;
    private float bad07;
    private float bad08;
    private float bad09;
    private float bad10;
    private float bad11;
    private float bad12;
    /**
     * Stored separately from the numbered counters above; keeping it consistent with them is up to
     * whoever fills the record.
     */
    private float totalbadqty;
    /**
     * Count and time fields alternate by number, in the same interleaved order as the Parcel
     * methods and the switch.
     */
    private float losscnt01;
    private float losstime01;
    private float losscnt02;
    private float losstime02;
    private float losscnt03;
    private float losstime03;
    private float losscnt04;
    private float losstime04;
    private float losscnt05;
    private float losstime05;
    private float losscnt06;
    private float losstime06;
    /**
     * From here to the end, single measures follow in the order they are parcelled; wupmh is last
     * both here and on the wire.
     */
    private float loadtime;
    private float loadrate;
    private float otime;
    private float potime;
    private float mtbf;
    private float mttr;
    private float torate;
    private float porate;
    private float goodqtyrate;
    private float eorate;
    private float evrate;
    private float timegap;
    private float lct;
    private float wct;
    private float avtime;
    private float luph;
    private float wuph;
    private float lupmh;
    private float wupmh;

    /**
     * Plain accessors with no copying or checks; each getter returns exactly what the matching
     * setter, getDataParsing or readFromParcel last stored.
     */
    public String getWorkdt() {
        return workdt;
    }

    /**
     * Accepts null; a null set here is parcelled and restored as null.
     */
    public void setWorkdt(String workdt) {
        this.workdt = workdt;
    }

    public String getWorkcd() {
        return workcd;
    }

    public void setWorkcd(String workcd) {
        this.workcd = workcd;
    }

    public String getWorknm() {
        return worknm;
    }

    public void setWorknm(String worknm) {
        this.worknm = worknm;
    }

    public String getPjtcd() {
        return pjtcd;
    }

    public void setPjtcd(String pjtcd) {
        this.pjtcd = pjtcd;
    }

    public String getItemcd() {
        return itemcd;
    }

    public void setItemcd(String itemcd) {
        this.itemcd = itemcd;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    /**
     * Numeric getters return the raw stored float, which may be 0.0f either from the source data
     * or because the column was never present.
     */
    public float getCavity() {
        return cavity;
    }

    /**
     * No range check, so negative values or NaN parsed from the table are kept unchanged.
     */
    public void setCavity(float cavity) {
        this.cavity = cavity;
    }

    public float getCycletime() {
        return cycletime;
    }

    public void setCycletime(float cycletime) {
        this.cycletime = cycletime;
    }

    public float getWorktime() {
        return worktime;
    }

    public void setWorktime(float worktime) {
        this.worktime = worktime;
    }

    public float getGoalrate() {
        return goalrate;
    }

    public void setGoalrate(float goalrate) {
        this.goalrate = goalrate;
    }

    public float getGoodqty() {
        return goodqty;
    }

    public void setGoodqty(float goodqty) {
        this.goodqty = goodqty;
    }

    public float getBeginbadqty() {
        return beginbadqty;
    }

    public void setBeginbadqty(float beginbadqty) {
        this.beginbadqty = beginbadqty;
    }

    public float getBadqty() {
        return badqty;
    }

    public void setBadqty(float badqty) {
        this.badqty = badqty;
    }

    public float getWorkqty() {
        return workqty;
    }

    public void setWorkqty(float workqty) {
        this.workqty = workqty;
    }

    public float getBeginbadrate() {
        return beginbadrate;
    }

    public void setBeginbadrate(float beginbadrate) {
        this.beginbadrate = beginbadrate;
    }

    public float getProductbadrate() {
        return productbadrate;
    }

    public void setProductbadrate(float productbadrate) {
        this.productbadrate = productbadrate;
    }

    /**
     * The numbered counter accessors are independent; setting one does not change the stored total
     * or any other counter.
     */
    public float getBad01() {
        return bad01;
    }

    public void setBad01(float bad01) {
        this.bad01 = bad01;
    }

    public float getBad02() {
        return bad02;
    }

    public void setBad02(float bad02) {
        this.bad02 = bad02;
    }

    public float getBad03() {
        return bad03;
    }

    public void setBad03(float bad03) {
        this.bad03 = bad03;
    }

    public float getBad04() {
        return bad04;
    }

    public void setBad04(float bad04) {
        this.bad04 = bad04;
    }

    public float getBad05() {
        return bad05;
    }

    public void setBad05(float bad05) {
        this.bad05 = bad05;
    }

    public float getBad06() {
        return bad06;
    }

    public void setBad06(float bad06) {
        this.bad06 = bad06;
    }

    public float getBad07() {
        return bad07;
    }

    public void setBad07(float bad07) {
        this.bad07 = bad07;
    }

    public float getBad08() {
        return bad08;
    }

    public void setBad08(float bad08) {
        this.bad08 = bad08;
    }

    public float getBad09() {
        return bad09;
    }

    public void setBad09(float bad09) {
        this.bad09 = bad09;
    }

    public float getBad10() {
        return bad10;
    }

    public void setBad10(float bad10) {
        this.bad10 = bad10;
    }

    public float getBad11() {
        return bad11;
    }

    public void setBad11(float bad11) {
        this.bad11 = bad11;
    }

    public float getBad12() {
        return bad12;
    }

    public void setBad12(float bad12) {
        this.bad12 = bad12;
    }

    /**
     * Returns the stored total only; it is not recomputed from bad01 to bad12.
     */
    public float getTotalbadqty() {
        return totalbadqty;
    }

    public void setTotalbadqty(float totalbadqty) {
        this.totalbadqty = totalbadqty;
    }

    /**
     * Each count getter has a time partner with the same number; the two are set and read
     * separately.
     */
    public float getLosscnt01() {
        return losscnt01;
    }

    public void setLosscnt01(float losscnt01) {
        this.losscnt01 = losscnt01;
    }

    public float getLosstime01() {
        return losstime01;
    }

    public void setLosstime01(float losstime01) {
        this.losstime01 = losstime01;
    }

    public float getLosscnt02() {
        return losscnt02;
    }

    public void setLosscnt02(float losscnt02) {
        this.losscnt02 = losscnt02;
    }

    public float getLosstime02() {
        return losstime02;
    }

    public void setLosstime02(float losstime02) {
        this.losstime02 = losstime02;
    }

    public float getLosscnt03() {
        return losscnt03;
    }

    public void setLosscnt03(float losscnt03) {
        this.losscnt03 = losscnt03;
    }

    public float getLosstime03() {
        return losstime03;
    }

    public void setLosstime03(float losstime03) {
        this.losstime03 = losstime03;
    }

    public float getLosscnt04() {
        return losscnt04;
    }

    public void setLosscnt04(float losscnt04) {
        this.losscnt04 = losscnt04;
    }

    public float getLosstime04() {
        return losstime04;
    }

    public void setLosstime04(float losstime04) {
        this.losstime04 = losstime04;
    }

    public float getLosscnt05() {
        return losscnt05;
    }

    public void setLosscnt05(float losscnt05) {
        this.losscnt05 = losscnt05;
    }

    public float getLosstime05() {
        return losstime05;
    }

    public void setLosstime05(float losstime05) {
        this.losstime05 = losstime05;
    }

    public float getLosscnt06() {
        return losscnt06;
    }

    public void setLosscnt06(float losscnt06) {
        this.losscnt06 = losscnt06;
    }

    public float getLosstime06() {
        return losstime06;
    }

    public void setLosstime06(float losstime06) {
        this.losstime06 = losstime06;
    }

    public float getLoadtime() {
        return loadtime;
    }

    public void setLoadtime(float loadtime) {
        this.loadtime = loadtime;
    }

    public float getLoadrate() {
        return loadrate;
    }

    public void setLoadrate(float loadrate) {
        this.loadrate = loadrate;
    }

    public float getOtime() {
        return otime;
    }

    public void setOtime(float otime) {
        this.otime = otime;
    }

    public float getPotime() {
        return potime;
    }

    public void setPotime(float potime) {
        this.potime = potime;
    }

    public float getMtbf() {
        return mtbf;
    }

    public void setMtbf(float mtbf) {
        this.mtbf = mtbf;
    }

    public float getMttr() {
        return mttr;
    }

    public void setMttr(float mttr) {
        this.mttr = mttr;
    }

    public float getTorate() {
        return torate;
    }

    public void setTorate(float torate) {
        this.torate = torate;
    }

    public float getPorate() {
        return porate;
    }

    public void setPorate(float porate) {
        this.porate = porate;
    }

    public float getGoodqtyrate() {
        return goodqtyrate;
    }

    public void setGoodqtyrate(float goodqtyrate) {
        this.goodqtyrate = goodqtyrate;
    }

    public float getEorate() {
        return eorate;
    }

    public void setEorate(float eorate) {
        this.eorate = eorate;
    }

    public float getEvrate() {
        return evrate;
    }

    public void setEvrate(float evrate) {
        this.evrate = evrate;
    }

    public float getTimegap() {
        return timegap;
    }

    public void setTimegap(float timegap) {
        this.timegap = timegap;
    }

    public float getLct() {
        return lct;
    }

    public void setLct(float lct) {
        this.lct = lct;
    }

    public float getWct() {
        return wct;
    }

    public void setWct(float wct) {
        this.wct = wct;
    }

    public float getAvtime() {
        return avtime;
    }

    public void setAvtime(float avtime) {
        this.avtime = avtime;
    }

    /**
     * Returned exactly as parsed or unparcelled, with no derivation from other fields.
     */
    public float getLuph() {
        return luph;
    }

    public void setLuph(float luph) {
        this.luph = luph;
    }

    public float getLupmh() {
        return lupmh;
    }

    /**
     * Last accessor; like the rest it only stores the value, and this field still travels through
     * both Parcel methods because they name it directly.
     */
    public void setLupmh(float lupmh) {
        this.lupmh = lupmh;
    }
}
