/*
 * Carries one record of 41 string, int and float values through two paths. getDataParsing builds
 * one instance per DataTable row by matching each column name to a setter and parsing numeric
 * columns from text. writeToParcel and readFromParcel move the same 41 values through an Android
 * Parcel in one fixed order, so an instance can go wherever the platform accepts a Parcelable and
 * be rebuilt through CREATOR. The getters and setters only read and write the fields.
 */
package com.belratra.core.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.belratra.core.db.DataTable;

import java.util.ArrayList;

/**
 * Fields hold raw values with no checks: strings start null and numbers start at 0 until a setter,
 * getDataParsing or readFromParcel fills them.
 */
public class dtoPCMU010 implements Parcelable {
	/**
	 * 작지번호
	 */
	private String wordno;
	/**
	 * 작업일자
	 */
	private String workdt;
	/**
	 * 조
	 */
	private String shift;
	/**
	 * shiftnm
	 */
	private String shiftnm;
	/**
	 * 작지SEQ
	 */
	private int workseq;
	/**
	 * 작업번호
	 */
	private String workcd;
	/**
	 * 작업형태
	 */
	private String formcd;
	/**
	 * 작업장코드
	 */
	private String wccd;
	/**
	 * 작업장명
	 */
	private String wccdnm;
	/**
	 * 공정명
	 */
	private String worknm;
	/**
	 * 금형코드
	 */
	private String moldcd;
	/**
	 * 금형일련번호
	 */
	private int moldseq;
	/**
	 * 모델코드
	 */
	private String itemcd;
	/**
	 * 모델명
	 */
	private String itemdesc;
	/**
	 * 색상
	 */
	private String color;
	/**
	 * 창고
	 */
	private String whmcd;
	/**
	 * 창고명
	 */
	private String whmnm;
	/**
	 * 재질
	 */
	private String spec;
	/**
	 * 지시수량
	 */
	private float planqty;
	/**
	 * 실적수량
	 */
	private float workqty;
	/**
	 * 양품수량
	 */
	private float goodqty;
	/**
	 * 불량수량
	 */
	private float badqty;
	/**
	 * 시작시간
	 */
	private String sttm;
	/**
	 * 종료시간
	 */
	private String totm;
	/**
	 * P시작시간
	 */
	private String psttm;
	/**
	 * P종료시간
	 */
	private String ptotm;
	/**
	 * 가동시간
	 */
	private float worktime;
	/**
	 * P가동시간
	 */
	private float pworktime;
	/**
	 * 가동목표수량
	 */
	private float goalqty;
	/**
	 * 인원
	 */
	private float inwon;
	/**
	 * 표준CT
	 */
	private float cycletime;
	/**
	 * 표준ST
	 */
	private float st;
	/**
	 * 목표TT
	 */
	private float tacttime;
	/**
	 * 자재투입명
	 */
	private String entrynm;
	/**
	 * 캐비티
	 */
	private float cavity;
	/**
	 * 진행상태
	 */
	private String status;
	/**
	 * 진행상태명
	 */
	private String statusnm;
	/**
	 * 금형구분
	 */
	private String moldkind;
	/**
	 * 금형구분명
	 */
	private String moldkindnm;
	/**
	 * 적정장수
	 */
	private float netweight;
	/**
	 * 런너장수
	 */
	private float sprueweight;

    /**
     * Leaves every field at its Java default, which is the state getDataParsing starts from before
     * it applies the non-null cells of a row.
     */
    public dtoPCMU010() { }
    /**
     * Used only by CREATOR; it reads the values back in the exact order writeToParcel wrote them.
     */
    public dtoPCMU010(Parcel in) { readFromParcel(in); }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order follows this sequence, not the field declaration order: spec comes
        // before whmcd, and moldcd and moldseq come after entrynm. readFromParcel must read the
        // same types in the same order, because a Parcel keeps no field names and one step out of
        // line would shift every later value.
        out.writeString(wordno);
		out.writeString(workdt);
		out.writeString(shift);
		out.writeString(shiftnm);
		out.writeInt(workseq);
		out.writeString(workcd);
		out.writeString(formcd);
		out.writeString(wccd);
		out.writeString(wccdnm);
		out.writeString(worknm);
		out.writeString(itemcd);
		out.writeString(itemdesc);
		out.writeString(color);
		out.writeString(spec);
		out.writeString(whmcd);
		out.writeString(whmnm);
		out.writeFloat(planqty);
		out.writeFloat(workqty);
		out.writeFloat(goodqty);
		out.writeFloat(badqty);
		out.writeString(sttm);
		out.writeString(totm);
		out.writeString(psttm);
		out.writeString(ptotm);
		out.writeFloat(worktime);
		out.writeFloat(pworktime);
		out.writeFloat(goalqty);
		out.writeFloat(inwon);
		out.writeFloat(cycletime);
		out.writeFloat(st);
		out.writeFloat(tacttime);
		out.writeString(entrynm);
		out.writeString(moldcd);
		out.writeInt(moldseq);
		out.writeString(moldkind);
		out.writeString(moldkindnm);
		out.writeFloat(cavity);
		out.writeString(status);
		out.writeString(statusnm);
		out.writeFloat(netweight);
		out.writeFloat(sprueweight);
    }

    /**
     * Mirrors writeToParcel step for step; adding a field means adding it at the same position in
     * both methods. Null strings written by writeString come back as null from readString.
     */
    private void readFromParcel(Parcel in) {
		wordno = in.readString();
		workdt = in.readString();
		shift = in.readString();
		shiftnm = in.readString();
		workseq = in.readInt();
		workcd = in.readString();
		formcd = in.readString();
		wccd = in.readString();
		wccdnm = in.readString();
		worknm = in.readString();
		itemcd = in.readString();
		itemdesc = in.readString();
		color = in.readString();
		spec = in.readString();
		whmcd = in.readString();
		whmnm = in.readString();
		planqty = in.readFloat();
		workqty = in.readFloat();
		goodqty = in.readFloat();
		badqty = in.readFloat();
		sttm = in.readString();
		totm = in.readString();
		psttm = in.readString();
		ptotm = in.readString();
		worktime = in.readFloat();
		pworktime = in.readFloat();
		goalqty = in.readFloat();
		inwon = in.readFloat();
		cycletime = in.readFloat();
		st = in.readFloat();
		tacttime = in.readFloat();
		entrynm = in.readString();
		moldcd = in.readString();
		moldseq = in.readInt();
		moldkind = in.readString();
		moldkindnm = in.readString();
		cavity = in.readFloat();
		status = in.readString();
		statusnm = in.readString();
		netweight = in.readFloat();
		sprueweight = in.readFloat();
    }
    /**
     * The platform finds this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<dtoPCMU010> CREATOR = new Parcelable.Creator<dtoPCMU010>() {
        public dtoPCMU010 createFromParcel(Parcel in) {
            return new dtoPCMU010(in);
        }

        public dtoPCMU010[] newArray(int size) {
            return new dtoPCMU010[size];
        }

    };

    /**
     * Returns one instance per row in row order, and an empty list for a table with no rows.
     * Column names matter, not column positions. A column whose name matches no case is skipped,
     * and matching is case-sensitive, so "WORDNO" would be ignored.
     */
    public static ArrayList<dtoPCMU010> getDataParsing(DataTable dt){
        ArrayList<dtoPCMU010> data = new ArrayList<dtoPCMU010>();
        // A new instance is created for every row, so values never carry over from the previous
        // row.
        for(int i=0;i<dt.getRowSize();i++){
            dtoPCMU010 dto = new dtoPCMU010();
            for(int j=0;j<dt.getColumnSize();j++){
                 // A null cell is skipped, so its field keeps its default: null for strings, 0 for
                 // numbers.
                 if(dt.getRow(i).get(j)!=null){
                     String col_nm = dt.getColumnName(j);
                     // The null check above is made on cell j, while the value below is read at
                     // idx, the index the table reports for this column name.
                     int idx = dt.getColumnIndex(col_nm);
                     // Each case sets exactly one field; string columns are stored as given,
                     // numeric columns are parsed first.
                     switch(col_nm){
						case "wordno": dto.setWordno(dt.getRow(i).get(idx).toString()); break;
						case "workdt": dto.setWorkdt(dt.getRow(i).get(idx).toString()); break;
						case "shift": dto.setShift(dt.getRow(i).get(idx).toString()); break;
						case "shiftnm": dto.setShiftnm(dt.getRow(i).get(idx).toString()); break;
						// Integer.parseInt accepts only whole-number text, so "3" gives 3 but
						// "3.0" or an empty string throws NumberFormatException. The exception is
						// not caught here, so it leaves getDataParsing and no list is returned.
						case "workseq": dto.setWorkseq(Integer.parseInt(dt.getRow(i).get(idx))); break;
						case "workcd": dto.setWorkcd(dt.getRow(i).get(idx).toString()); break;
						case "formcd": dto.setFormcd(dt.getRow(i).get(idx).toString()); break;
						case "wccd": dto.setWccd(dt.getRow(i).get(idx).toString()); break;
						case "wccdnm": dto.setWccdnm(dt.getRow(i).get(idx).toString()); break;
						case "worknm": dto.setWorknm(dt.getRow(i).get(idx).toString()); break;
						case "itemcd": dto.setItemcd(dt.getRow(i).get(idx).toString()); break;
						case "itemdesc": dto.setItemdesc(dt.getRow(i).get(idx).toString()); break;
						case "color": dto.setColor(dt.getRow(i).get(idx).toString()); break;
						case "whmcd": dto.setWhmcd(dt.getRow(i).get(idx).toString()); break;
						case "whmnm": dto.setWhmnm(dt.getRow(i).get(idx).toString()); break;
						case "spec": dto.setSpec(dt.getRow(i).get(idx).toString()); break;
						// Float.parseFloat turns "120.5" into 120.5f and also accepts "120". Empty
						// or non-numeric text throws NumberFormatException out of the whole
						// method, just as the integer columns do.
						case "planqty": dto.setPlanqty(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "workqty": dto.setWorkqty(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "goodqty": dto.setGoodqty(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "badqty": dto.setBadqty(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "sttm": dto.setSttm(dt.getRow(i).get(idx).toString()); break;
						case "totm": dto.setTotm(dt.getRow(i).get(idx).toString()); break;
						case "psttm": dto.setPsttm(dt.getRow(i).get(idx).toString()); break;
						case "ptotm": dto.setPtotm(dt.getRow(i).get(idx).toString()); break;
						case "worktime": dto.setWorktime(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "pworktime": dto.setPworktime(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "goalqty": dto.setGoalqty(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "inwon": dto.setInwon(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "cycletime": dto.setCycletime(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "st": dto.setSt(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "tacttime": dto.setTacttime(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "entrynm": dto.setEntrynm(dt.getRow(i).get(idx).toString()); break;
						case "moldcd": dto.setMoldcd(dt.getRow(i).get(idx).toString()); break;
						// moldseq goes through Integer.parseInt, the same as workseq, so it needs
						// whole-number text.
						case "moldseq": dto.setMoldseq(Integer.parseInt(dt.getRow(i).get(idx))); break;
						case "cavity": dto.setCavity(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "status": dto.setStatus(dt.getRow(i).get(idx).toString()); break;
						case "statusnm": dto.setStatusnm(dt.getRow(i).get(idx).toString()); break;
						case "moldkind": dto.setMoldkind(dt.getRow(i).get(idx).toString()); break;
						case "moldkindnm": dto.setMoldkindnm(dt.getRow(i).get(idx).toString()); break;
						case "netweight": dto.setNetweight(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
						case "sprueweight": dto.setSprueweight(Float.parseFloat(dt.getRow(i).get(idx).toString())); break;
                    }
                }
            }
            // The instance is added even if every cell in the row was null; it then holds only
            // default values.
            data.add(dto);
        }
        return data;
    }
	/**
	 * The accessors below only read and write the fields, with no parsing or validation, so a
	 * setter accepts null or any float.
	 */
	public String getWordno() {
		return wordno;
	}

	public void setWordno(String wordno) {
		this.wordno = wordno;
	}

	public String getWorkdt() {
		return workdt;
	}

	public void setWorkdt(String workdt) {
		this.workdt = workdt;
	}

	public int getWorkseq() {
		return workseq;
	}

	public void setWorkseq(int workseq) {
		this.workseq = workseq;
	}

	public String getWorkcd() {
		return workcd;
	}

	public void setWorkcd(String workcd) {
		this.workcd = workcd;
	}

	public String getFormcd() {
		return formcd;
	}

	public void setFormcd(String formcd) {
		this.formcd = formcd;
	}

	public String getWccd() {
		return wccd;
	}

	public void setWccd(String wccd) {
		this.wccd = wccd;
	}

	public String getWccdnm() {
		return wccdnm;
	}

	public void setWccdnm(String wccdnm) {
		this.wccdnm = wccdnm;
	}

	public String getWorknm() {
		return worknm;
	}

	public void setWorknm(String worknm) {
		this.worknm = worknm;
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

	public String getColor() {
		return color;
	}

	public String getShift() {
		return shift;
	}

	public void setShift(String shift) {
		this.shift = shift;
	}

	public String getShiftnm() {
		return shiftnm;
	}

	public void setShiftnm(String shiftnm) {
		this.shiftnm = shiftnm;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getWhmcd() {
		return whmcd;
	}

	public void setWhmcd(String whmcd) {
		this.whmcd = whmcd;
	}

	public String getWhmnm() {
		return whmnm;
	}

	public void setWhmnm(String whmnm) {
		this.whmnm = whmnm;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public float getPlanqty() {
		return planqty;
	}

	public void setPlanqty(float planqty) {
		this.planqty = planqty;
	}

	public float getWorkqty() {
		return workqty;
	}

	public void setWorkqty(float workqty) {
		this.workqty = workqty;
	}

	public float getGoodqty() {
		return goodqty;
	}

	public void setGoodqty(float goodqty) {
		this.goodqty = goodqty;
	}

	public float getBadqty() {
		return badqty;
	}

	public void setBadqty(float badqty) {
		this.badqty = badqty;
	}

	public String getSttm() {
		return sttm;
	}

	public void setSttm(String sttm) {
		this.sttm = sttm;
	}

	public String getTotm() {
		return totm;
	}

	public void setTotm(String totm) {
		this.totm = totm;
	}

	public String getPsttm() {
		return psttm;
	}

	public void setPsttm(String psttm) {
		this.psttm = psttm;
	}

	public String getPtotm() {
		return ptotm;
	}

	public void setPtotm(String ptotm) {
		this.ptotm = ptotm;
	}

	public float getWorktime() {
		return worktime;
	}

	public void setWorktime(float worktime) {
		this.worktime = worktime;
	}

	public float getPworktime() {
		return pworktime;
	}

	public void setPworktime(float pworktime) {
		this.pworktime = pworktime;
	}

	public float getGoalqty() {
		return goalqty;
	}

	public void setGoalqty(float goalqty) {
		this.goalqty = goalqty;
	}

	public float getInwon() {
		return inwon;
	}

	public void setInwon(float inwon) {
		this.inwon = inwon;
	}

	public float getCycletime() {
		return cycletime;
	}

	public void setCycletime(float cycletime) {
		this.cycletime = cycletime;
	}

	public float getSt() {
		return st;
	}

	public void setSt(float st) {
		this.st = st;
	}

	public float getTacttime() {
		return tacttime;
	}

	public void setTacttime(float tacttime) {
		this.tacttime = tacttime;
	}

	public String getEntrynm() {
		return entrynm;
	}

	public void setEntrynm(String entrynm) {
		this.entrynm = entrynm;
	}

	public String getMoldcd() {
		return moldcd;
	}

	public void setMoldcd(String moldcd) {
		this.moldcd = moldcd;
	}

	public int getMoldseq() {
		return moldseq;
	}

	public void setMoldseq(int moldseq) {
		this.moldseq = moldseq;
	}

	public float getCavity() {
		return cavity;
	}

	public void setCavity(float cavity) {
		this.cavity = cavity;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusnm() {
		return statusnm;
	}

	public void setStatusnm(String statusnm) {
		this.statusnm = statusnm;
	}

	public String getMoldkind() {
		return moldkind;
	}

	public void setMoldkind(String moldkind) {
		this.moldkind = moldkind;
	}

	public String getMoldkindnm() {
		return moldkindnm;
	}

	public void setMoldkindnm(String moldkindnm) {
		this.moldkindnm = moldkindnm;
	}
	public float getNetweight() {
		return netweight;
	}

	public void setNetweight(float netweight) {
		this.netweight = netweight;
	}

	public float getSprueweight() {
		return sprueweight;
	}

	public void setSprueweight(float sprueweight) {
		this.sprueweight = sprueweight;
	}
}
