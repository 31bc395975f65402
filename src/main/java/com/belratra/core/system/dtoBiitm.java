/*
 * Holds item production data (item, kind, warehouse, shift, project, colour, cycle and standard
 * times, and mold code, sequence, kind and cavity) and moves it between Android components as a
 * Parcelable. Rows of a DataTable become instances through getDataParsing, which matches each
 * column by name to a setter. writeToParcel and readFromParcel must handle the same seventeen
 * values in the same order and types, since a Parcel carries no field names. Without input,
 * moldseq and cavity start at 1 and the other fields at null or 0.
 */
package com.belratra.core.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.belratra.core.db.DataTable;

import java.util.ArrayList;

public class dtoBiitm implements Parcelable {

	private String itemcd;			// 품번
	private String itemdesc;		// 품명
	private String itemkind;		// 품목종류
	private String shift;			// 교대
	private String shiftnm;			// 교대명
	private String whmcd;			// 창고
	private String whmnm;			// 창고명
	private String itemkindnm;		// 품목종류명
	private String pjtcd;			// 프로젝트
	private String color;			// 컬러
	private float cycletime;		// 사이클타임
	private float st;				// 표준시간
	private String moldcd;			// 금형
	/**
	 * moldseq and cavity default to 1 rather than 0, and keep that value when the table has no
	 * such column or a null cell.
	 */
	private int moldseq = 1;		// 금형차수
	private String moldkind;		// 금형종류
	private String moldkindnm;		// 금형종류명
	private float cavity = 1;		// cavity

	public dtoBiitm() { }

	// Parcel에서 복원
	public dtoBiitm(Parcel src) {
		// Rebuilds the object by reading values back in the order writeToParcel wrote them.
		readFromParcel(src);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Write order: ten strings, cycletime and st as floats, moldcd, moldseq as an int,
		// moldkind, moldkindnm, then cavity as a float.
		dest.writeString(itemcd);
		dest.writeString(itemdesc);
		dest.writeString(itemkind);
		dest.writeString(shift);
		dest.writeString(shiftnm);
		dest.writeString(whmcd);
		dest.writeString(whmnm);
		dest.writeString(itemkindnm);
		dest.writeString(pjtcd);
		dest.writeString(color);
		dest.writeFloat(cycletime);
		dest.writeFloat(st);
		dest.writeString(moldcd);
		dest.writeInt(moldseq);
		dest.writeString(moldkind);
		dest.writeString(moldkindnm);
		dest.writeFloat(cavity);
	}

	private void readFromParcel(Parcel src){
		// Must mirror writeToParcel exactly; reading one value out of order would shift every
		// later field or read a float where a string was written.
		itemcd 			= src.readString();
		itemdesc 		= src.readString();
		itemkind 		= src.readString();
		shift 			= src.readString();
		shiftnm 		= src.readString();
		whmcd 			= src.readString();
		whmnm 			= src.readString();
		itemkindnm 		= src.readString();
		pjtcd 			= src.readString();
		color 			= src.readString();
		cycletime 		= src.readFloat();
		st 				= src.readFloat();
		moldcd 			= src.readString();
		moldseq 		= src.readInt();
		moldkind 		= src.readString();
		moldkindnm 		= src.readString();
		cavity 			= src.readFloat();
	}

	@Override
	public int describeContents() {
		// Returns 0 because the object holds no file descriptors.
		return 0;
	}

	/**
	 * Parcelable requires this static CREATOR; Android calls createFromParcel to rebuild an
	 * instance and newArray to make typed arrays.
	 */
	public static final Creator<dtoBiitm> CREATOR = new Creator<dtoBiitm>() {
		@Override
		public dtoBiitm createFromParcel(Parcel in) { return new dtoBiitm(in); }

		@Override
		public dtoBiitm[] newArray(int size) { return new dtoBiitm[size]; }
	};

	/**
	 * Builds one dtoBiitm per row, so an empty table gives an empty list. Columns whose names
	 * match no case are ignored, and null cells are skipped so the field keeps its default.
	 * Numeric columns are parsed with Float.parseFloat or Integer.parseInt; text such as "abc"
	 * throws NumberFormatException, and the whole call fails without returning partial results.
	 */
	public static ArrayList<dtoBiitm> getDataParsing(DataTable dt){
		int colSize = dt.getColumnSize();		// 컬럼수
		int rowSize = dt.getRowSize();			// 로우수
		String colName;							// 컬럼명
		int colIndex;							// 컬럼위치번호

		ArrayList<dtoBiitm> datas = new ArrayList<>();

		// 로우수만큼 반복
		for(int i = 0 ; i < rowSize ; i++){
			dtoBiitm data = new dtoBiitm();

			// 해당 로우의 컬럼만큼 돌면서 데이터 파싱 후 오브젝트 생성
			for(int j = 0 ; j < colSize ; j++){
				if(dt.getRow(i).get(j) != null) {
					colName = dt.getColumnName(j);
					// The value is read at the index looked up from the column name, while the
					// null check above used position j.
					colIndex = dt.getColumnIndex(colName);

					// The String switch is case-sensitive, so column names must match these
					// lower-case labels exactly.
					switch (colName){
						case "itemcd":			data.setItemcd(dt.getRow(i).get(colIndex).toString()); break;
						case "itemdesc":		data.setItemdesc(dt.getRow(i).get(colIndex).toString()); break;
						case "itemkind":		data.setItemkind(dt.getRow(i).get(colIndex).toString()); break;
						case "itemkindnm":		data.setItemkindnm(dt.getRow(i).get(colIndex).toString()); break;
						case "whmcd":			data.setWhmcd(dt.getRow(i).get(colIndex).toString()); break;
						case "whmnm":			data.setWhmnm(dt.getRow(i).get(colIndex).toString()); break;
						case "shift":			data.setShift(dt.getRow(i).get(colIndex).toString()); break;
						case "shiftnm":			data.setShiftnm(dt.getRow(i).get(colIndex).toString()); break;
						case "pjtcd":			data.setPjtcd(dt.getRow(i).get(colIndex).toString()); break;
						case "color":		 	data.setColor(dt.getRow(i).get(colIndex).toString()); break;
						// A cell such as "12.5" becomes 12.5f; an empty string throws.
						case "cycletime":		data.setCycletime(Float.parseFloat(dt.getRow(i).get(colIndex).toString())); break;
						case "st":				data.setSt(Float.parseFloat(dt.getRow(i).get(colIndex).toString())); break;
						case "moldcd":			data.setMoldcd(dt.getRow(i).get(colIndex).toString()); break;
						// moldseq needs integer text: "3" gives 3, while "3.0" throws
						// NumberFormatException.
						case "moldseq":			data.setMoldseq(Integer.parseInt(dt.getRow(i).get(colIndex).toString())); break;
						case "moldkind":		data.setMoldkind(dt.getRow(i).get(colIndex).toString()); break;
						case "moldkindnm":		data.setMoldkindnm(dt.getRow(i).get(colIndex).toString()); break;
						case "cavity":			data.setCavity(Float.parseFloat(dt.getRow(i).get(colIndex).toString())); break;
					}
				}
			}

			// 목록에 추가
			datas.add(data);
		}

		return datas;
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

	public String getItemkind() {
		return itemkind;
	}

	public void setItemkind(String itemkind) {
		this.itemkind = itemkind;
	}

	public String getItemkindnm() {
		return itemkindnm;
	}

	public void setItemkindnm(String itemkindnm) {
		this.itemkindnm = itemkindnm;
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

	public String getPjtcd() {
		return pjtcd;
	}

	public void setPjtcd(String pjtcd) {
		this.pjtcd = pjtcd;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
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

	public float getCavity() {
		return cavity;
	}

	public void setCavity(float cavity) {
		this.cavity = cavity;
	}
}
