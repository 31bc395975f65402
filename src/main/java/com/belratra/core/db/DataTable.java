package com.belratra.core.db;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 조회 결과를 담는 간단한 테이블 클래스
 * 컬럼명 목록과 행(DataRow) 목록을 가지며, 모든 값은 문자열로 보관한다.
 * CM.GetDataTable 이 addColumn, newRow, DataRow.set, add 순서로 채운다.
 */
public class DataTable {
    private ArrayList<String> columns = new ArrayList<String>();
    private ArrayList<DataRow> rows = new ArrayList<DataRow>();

    public DataTable() {
    }

    /**
     * 컬럼 추가. 이미 있는 이름은 다시 추가하지 않는다.
     */
    public void addColumn(String name) {
        if (!columns.contains(name))
            columns.add(name);
    }

    /**
     * 이 테이블의 컬럼을 쓰는 빈 행을 만든다. add 로 넣기 전까지는 테이블에 포함되지 않는다.
     */
    public DataRow newRow() {
        return new DataRow();
    }

    /**
     * 행 추가
     */
    public void add(DataRow row) {
        rows.add(row);
    }

    public int getRowSize() {
        return rows.size();
    }

    public int getColumnSize() {
        return columns.size();
    }

    /**
     * index 번째 행. 범위를 벗어나면 null.
     */
    public DataRow getRow(int index) {
        if (index < 0 || index >= rows.size())
            return null;
        return rows.get(index);
    }

    /**
     * index 번째 컬럼명. 범위를 벗어나면 null.
     */
    public String getColumnName(int index) {
        if (index < 0 || index >= columns.size())
            return null;
        return columns.get(index);
    }

    /**
     * 컬럼명의 위치. 없는 이름이면 -1.
     */
    public int getColumnIndex(String name) {
        return columns.indexOf(name);
    }

    /**
     * 한 행의 값들. 컬럼명을 키로 값을 보관한다.
     */
    public class DataRow {
        private HashMap<String, String> values = new HashMap<String, String>();

        /**
         * 컬럼명으로 값 설정. 테이블에 선언되지 않은 이름도 행에는 보관된다.
         */
        public void set(String name, String value) {
            values.put(name, value);
        }

        /**
         * 컬럼명으로 값 조회. 값이 없거나 없는 컬럼명이면 빈 문자열을 돌려주므로
         * 호출하는 쪽에서 바로 toString(), isEmpty() 등을 써도 된다.
         */
        public String get(String name) {
            String value = values.get(name);
            return value == null ? "" : value;
        }

        /**
         * 컬럼 위치로 값 조회. 범위를 벗어나거나 이 행에 값이 없으면 null
         * (호출하는 쪽은 null 여부로 값이 있는 컬럼인지 먼저 확인한다).
         */
        public String get(int index) {
            String name = getColumnName(index);
            if (name == null)
                return null;
            return values.get(name);
        }
    }
}
