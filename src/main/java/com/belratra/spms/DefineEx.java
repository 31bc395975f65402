package com.belratra.spms;

import com.belratra.core.system.PGM_INFO;
import com.belratra.core.system.USER_INFO;

import java.util.ArrayList;

/**
 * 앱 전역 설정값 (접속 정보, 사용자 정보, 프로그램 목록, 푸시 설정)
 * 로그인(AppLoadingPage), 사업장 변경, 로그아웃 시 MainActivity 에서 값을 바꾼다.
 */
public class DefineEx {
	// 현재 사업장 DB 접속 정보
	public static String SERVER_URL			= "";		// host:port
	public static String SERVER_URL_PRIVATE	= "";		// 사내망 주소 (PDA 에서 ping 이 되면 SERVER_URL 대신 사용)
	public static String DB_NAME			= "";		// "/dbname" 형식
	public static String USER_NAME			= "";
	public static String PASSWORD			= "";		// Encryption.encode 로 암호화된 값을 보관

	/**
	 * 공유 DB(scc_mobile) 주소: 이 환경에서는 이 머신의 스탠드인 SQL Server(stubs/)를 가리킨다.
	 */
	public static String SHARE_DB_URL		= "localhost:1433";

	// QnA DB 접속 정보
	public static String SERVER_QnA_URL		= "";
	public static String DB_QnA_NAME		= "";
	public static String USER_QnA_NAME		= "";
	public static String QnA_PASSWORD		= "";

	public static String GROUP_CODE			= "";
	public static String BRNCD				= "";		// 사업장 코드, setSitecd() 에서만 설정

	public static USER_INFO user_info		= new USER_INFO();
	public static ArrayList<PGM_INFO> PGM_LIST = new ArrayList<PGM_INFO>();

	// 푸시 (관리자호출) 설정
	public static boolean PUSH_MGRCALL_ENABLE	= false;
	public static String PUSH_MGRCALLCD_GBN		= "";					// 선택한 호출코드 "A1,B2," 형식
	public static int PUSH_MGRCALL_TIME			= 30;
	public static String PUSH_MGRCALL_FROM		= "00\uc2dc00\ubd84";	// 수신거부 시작 "00시00분"
	public static String PUSH_MGRCALL_TO		= "00\uc2dc00\ubd84";	// 수신거부 종료
	public static boolean PUSH_MGRCALL_SETUP	= false;

	public static boolean THREAD_STOP		= false;

	public static String AppVersion			= "1.0";	// AndroidManifest versionName

	/**
	 * 현재 사업장 코드로 BRNCD 를 설정한다.
	 */
	public static void setSitecd()
	{
		BRNCD = user_info.getSITE_CODE();
	}
}
