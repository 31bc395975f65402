/*
 * Keeps the logged-in user's session values: user id and name, site code and name, group code,
 * status, version and several flag strings. Every field is static, so all instances share one set
 * of values. A setter called through any instance changes what every other instance reads, and the
 * values persist for the life of the loaded class.
 */
package com.belratra.core.system;

/**
 * 사용자정보를 제공하는 클래스
 * 
 * 
 * */
public class USER_INFO {
    /**
     * Starting values before any setter runs: CS_VER is 1, GBN is "1", MULTI_YN is "N" and all
     * others are empty strings.
     */
    private static String CS_STATUS	= ""; 
	private static int CS_VER		= 1; 
	private static String GBN		= "1"; 
	private static String USER_ID	= ""; 
	private static String USER_NAME	= ""; 
	private static String SN_KEY	= ""; 
    private static String SITE_CODE = "";
    private static String SITE_NAME = "";
    private static String GROUP_CODE = "";
    private static String PDA_YN = "";
    private static String MULTI_YN = "N";
	
    /**
     * Does nothing, so creating an instance never resets the shared values.
     */
    public  USER_INFO()
    {
    }
    
    public String getSITE_CODE() {
        return SITE_CODE;
    }

    public void setSITE_CODE(String site_code) {
    	SITE_CODE = site_code;
    }
    
    public String getSITE_NAME() {
        return SITE_NAME;
    }

    public void setSITE_NAME(String site_name) {
    	SITE_NAME = site_name;
    }
    
    public String getGROUP_CODE() {
        return GROUP_CODE;
    }

    public void setGROUP_CODE(String group_code) {
    	GROUP_CODE = group_code;
    }

    public String getCS_STATUS() {
		return CS_STATUS;
	}

	public void setCS_STATUS(String cs_status) {
		CS_STATUS = cs_status;
	}

	public int getCS_VER() {
		return CS_VER;
	}

	public void setCS_VER(int cs_ver) {
		CS_VER = cs_ver;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String user_id) {
		USER_ID = user_id;
	}

	public String getUSER_NAME() {
		return USER_NAME;
	}

	public void setUSER_NAME(String user_name) {
		USER_NAME = user_name;
	}

	public String getSN_KEY() {
		return SN_KEY;
	}

	public void setSN_KEY(String sn_key) {
		SN_KEY = sn_key;
	}

	public String getGBN() {
		return GBN;
	}

	public void setGBN(String gbn) {
		GBN = gbn;
	}
	
	public String getPdaYn(){
		return PDA_YN;
	}
	
	public void setPdaYn(String py) {
		PDA_YN = py;
	}
	
	public String getMultiYn(){
		return MULTI_YN;
	}
	
	public void setMultiYn(String my) {
		MULTI_YN = my;
	}
}
