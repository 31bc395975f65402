/*
 * Groups unrelated static helpers that the app calls directly: string checks and formatting, hex
 * encoding, folder creation and recursive deletion, copying a database file to external storage,
 * dip-to-pixel conversion, bitmap loading from a URL or a resource with downsampling, random
 * codes, network checks and a styled label. The methods share no state apart from the hex digit
 * table. decodeSampledBitmapFromResource is the one that chains others: it does a bounds-only
 * decode, then calls calculateInSampleSize, then does the real decode.
 */
package com.belratra.spms.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class Utils
{
	/**
	 * Indexed by a nibble from 0 to 15 in toHexaString to pick its lowercase digit.
	 */
	private static String HEXA_STRING		= "0123456789abcdef";
	
	public static int SampleSizeIs1			= 1;
	public static int SampleSizeIs2			= 2;
	public static int SampleSizeIs4			= 4;


	/**
	 * Whitespace-only strings count as empty, so "  " returns true just as null does.
	 */
	public static boolean isEmpty(String s)
	{
		if (s == null || s.trim().length() == 0)
			return true;
		return false;
	}

	public static String getBuildModel()
	{
		String model = Build.MODEL;
		// A null or blank model is returned as is; otherwise hyphens are removed, so "SM-G900"
		// becomes "SMG900".
		if (Utils.isEmpty(model))
			return model;
		return model.replaceAll("-", "");
	}

	public static long getAvailableHeap()
	{
		// A collection is requested first so that freeMemory reflects reclaimable space; the sum
		// is the room still free inside the current heap plus the room the heap may grow into,
		// e.g. max 64 MB, total 20 MB and free 5 MB give 49 MB.
		Runtime.getRuntime().gc();
		return (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory());
	}

	public static boolean createDirectory(String path)
	{
		if (path == null || path == "")
		{
			return true;
		}
		// Builds the path one segment at a time from the root and skips the empty segments made by
		// leading or doubled slashes, so "a//b" checks "/a" and then "/a/b"; a relative path is
		// therefore treated as absolute. The result is true whether or not mkdirs succeeds.
		String checkPath = "";
		String[] pathArray = path.split("/");
		for (int i = 0; i < pathArray.length; i++)
		{
			if (pathArray[i].equals(""))
				continue;
			checkPath += "/" + pathArray[i];
			// An existing prefix is left alone, even when it is a plain file.
			if (Utils.isAvailablePath(checkPath))
				continue;
			File file = new File(checkPath);
			if (!file.isDirectory())
				file.mkdirs();
		}
		return true;
	}

	public static boolean deleteDirectory(String path)
	{
		if (path == null || path == "")
		{
			return true;
		}

		File file = new File(path);
		// listFiles returns null for a missing path or a plain file; both return true without
		// deleting anything. An empty folder goes on to be deleted below.
		File[] fileList = file.listFiles();

		// 폴더가 없을 경우
		if (fileList == null)
		{
			return true;
		}

		// 파일과 폴더 수만큼 반복
		for (File removeFile : fileList)
		{
			// Subfolders are emptied and removed by recursion before this folder's own delete at
			// the end, since a folder must be empty before it can be removed.
			if (removeFile.isDirectory())
			{
				deleteDirectory(removeFile.getAbsolutePath());
			}
			else
			{
				removeFile.delete();
			}
		}

		file.delete();
		return true;
	}
	

	

	public static boolean isAvailablePath(String path)
	{
		File file = new File(path);
		return file.exists();
	}	

	public static String toHexaString(byte[] b)
	{
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < b.length; i++)
		{
			int mask = 0xf0;
			// Masking before shifting keeps a negative byte from sign-extending: byte 0xA3 gives
			// high 10 and low 3, which are appended as "a3".
			int high = (b[i] & mask) >> 4;
			int low = b[i] & 0x0f;
			buffer.append(HEXA_STRING.charAt(high));
			buffer.append(HEXA_STRING.charAt(low));
		}
		return buffer.toString();
	}

	public static void saveDB2SDCard()
	{
		File exportDir = new File(Environment.getExternalStorageDirectory() + "/SHARE_FACTORY/smes.db");
		FileInputStream iStream = null;
		try
		{
			iStream = new FileInputStream(Environment.getDataDirectory() + "/data/com.belratra.smes/databases/Boonyang114.db");
		}
		catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
			return;
		}

		try
		{
			BufferedInputStream bufferedIStream = new BufferedInputStream(iStream);
			// Any earlier export is deleted and recreated empty before the copy starts.
			if (exportDir.exists())
			{
				exportDir.delete();
				exportDir.createNewFile();
			}

			FileOutputStream oStream = new FileOutputStream(exportDir);
			BufferedOutputStream bufferedOStream = new BufferedOutputStream(oStream);
			int read = 0;
			int bufferSize = 1024;
			byte[] buffers = new byte[bufferSize];

			// Copies in 1024-byte chunks until read returns -1 at the end of the stream, writing
			// only the bytes actually read; an IOException is printed and the method still returns
			// normally.
			while (true)
			{
				read = bufferedIStream.read(buffers, 0, bufferSize);
				if (read == -1)
					break;
				bufferedOStream.write(buffers, 0, read);
			}

			bufferedOStream.flush();

			oStream.close();
			bufferedOStream.close();
			iStream.close();
			bufferedIStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public static int convertDipToPx(Context context, int Dip){
		// Adding 0.5 before truncation rounds to the nearest value for non-negative input: 3 dip
		// at density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (Dip * context.getResources().getDisplayMetrics().density
				+ 0.5f);
	}
	
	// 원격 이미지를 inSampleSize 비율로 축소해 RGB_565 비트맵으로 불러온다. 실패하면 null
	public static Bitmap getRemoteImage(final String url, int inSampleSize) {
		URL IconURL = null;
		try {
			IconURL = new URL(url);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}
		
		try {
			HttpGet httpRequest = null;
			try {
				httpRequest = new HttpGet(IconURL.toURI());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			HttpResponse response = new DefaultHttpClient().execute(httpRequest);
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity b_entity = new BufferedHttpEntity(entity);
			InputStream inputStream = b_entity.getContent();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores two bytes per pixel, and an inSampleSize of 2 keeps every second
			// pixel in each direction, which is a quarter of the pixels.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inSampleSize = inSampleSize;
			options.inPurgeable = true;
			return BitmapFactory.decodeStream(inputStream, null, options);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Each non-null bitmap is recycled and its slot is set to null, so a second call on the same
	 * array skips it; the array itself must not be null.
	 */
	public static void Bmp_recycle(Bitmap[] recyclebitmap)
	{
		for(int i=0;i<recyclebitmap.length;i++)
		{
			if (recyclebitmap[i] != null)
			{	
				recyclebitmap[i].recycle();
				recyclebitmap[i] = null;
			}	
			
		}
	}
	
	public static Bitmap decodeSampledBitmapFromResource(Resources res,  
            int resId, int reqWidth, int reqHeight) {  
  
        // 조회 옵션을 설정함  
        final BitmapFactory.Options options = new BitmapFactory.Options();  
        // The first decode only fills outWidth and outHeight without allocating pixels, so
        // calculateInSampleSize can work from the source size.
        options.inJustDecodeBounds = true;  
        BitmapFactory.decodeResource(res, resId, options);  
  
        // 크기를 연산함  
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);  
  
        // 비트맵을 조회
        options.inJustDecodeBounds = false;  
        return BitmapFactory.decodeResource(res, resId, options);  
    }  
	
	public static int calculateInSampleSize(  
            BitmapFactory.Options options, int reqWidth, int reqHeight) {  
        
        final int height = options.outHeight;  
        final int width = options.outWidth;  
        int inSampleSize = 1;  
  
        // Nothing is scaled when the image fits within both bounds. Otherwise the smaller of the
        // two rounded ratios is used so that neither side falls far below its requested size: a
        // 2000x1000 image for 500x500 gives ratios 4 and 2 and returns 2.
        if (height > reqHeight || width > reqWidth) {  
  
            
            final int heightRatio = Math.round((float) height / (float) reqHeight);  
            final int widthRatio = Math.round((float) width / (float) reqWidth);  
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;  
        }  
        
        return inSampleSize;  
    } 
	
	public static String getRandomString(int CreatNum) {
		StringBuffer buffer = new StringBuffer();
		Random random = new Random();
		String chars[] = "A,B,C,D,E,F,G,H,J,K,L,M,N,P,Q,R,S,T,U,V,W,X,Y,Z".split(",");
		for (int i = 0; i < CreatNum; i++) {
			buffer.append(chars[random.nextInt(chars.length)]);
		}
		 // Logs through android.util.Log directly, so the line is written even when the Log
		 // wrapper is disabled.
		 android.util.Log.i("랜덤문자열", buffer.toString());
		return buffer.toString();
	}

	public static String makeStringComma(String  text){
		// Only an empty string is handled early; otherwise text must be a whole number within long
		// range or parseLong throws, and null throws as well. In a locale that groups with commas,
		// "1234567" becomes "1,234,567" and "-1234" becomes "-1,234".
		if( text.length() == 0)
			return	"";

		long input = Long.parseLong(text);		
		
		 DecimalFormat df = new DecimalFormat("###,###"); 
		return df.format(input);
	}
	
	/* 인터넷 상태 확인 */
	public static boolean checkNetwork(Context context) {
		// Wi-Fi is checked before mobile data, and no other network type is consulted, so one of
		// these two must report connected for the result to be true.
		if (isWifiConnected(context)) { // 와이파이 상태 확인
			return true;
		} else if(isMobileConnected(context)){ //3g 상태 확인
			return true;
		}
		return false;
	}

	private static boolean isWifiConnected(Context context){ //wifi 상태 확인
		ConnectivityManager conMan = (ConnectivityManager) 
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo counts as not connected.
		NetworkInfo networkinfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (networkinfo != null) 
			return networkinfo.isConnected();
		else
			return false;

	}

	private static boolean isMobileConnected(Context context) {  //3g network 확인
		ConnectivityManager conMan = (ConnectivityManager) 
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (networkinfo != null)
			return networkinfo.isConnected();
		else
			return false;


	}
	
	public static String nvl(String str)
	{
		// Maps null to an empty string and returns any other value unchanged.
		return	(null==str?"":str);
	}
	
	public static Spanned    GetItemInfoString(  String iteminfo, String power  )
	{				
		String  cColor = "#000000";
		
		// power must have at least one character, and only its first character is shown; any value
		// matching no case keeps the color black.
		switch( power.substring(0, 1))
		{
			case "원":
				cColor = "#0A6E0A";
				break;
				
			case "부":
			case "완":
			case "반":
				cColor = "#0A6E0A";
				break;
		}	
		
		// Two spaces, the first character of power and a trailing space are appended, and both
		// spans cover the last three characters: for iteminfo "A" and power "원력", the string "A  원
		// " gets its " 원 " highlighted and shrunk to 70 percent.
		String    strTotal = iteminfo + "  " + power.substring( 0, 1) + " ";
		SpannableString spannable = new SpannableString(strTotal);		
		spannable.setSpan(new BackgroundColorSpan( Color.parseColor(cColor)), strTotal.length() - 3,  strTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);		
		float scale = (float) 0.7;		
		spannable.setSpan(new RelativeSizeSpan(scale), strTotal.length() - 3,  strTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);		
		
		return spannable;
	}
}
