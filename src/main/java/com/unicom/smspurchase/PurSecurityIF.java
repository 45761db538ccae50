/*
 * Thin Java front to the native library unicompurcore, which is loaded once when the class
 * initializes. Most public methods pass their arguments straight to a private native method. The
 * rest Base64-decode inputs, Base64-encode outputs or turn bytes into hex around those calls.
 * saveUserCertification writes a decoded certificate to a fixed file path in 1024-byte chunks.
 */
package com.unicom.smspurchase;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class PurSecurityIF{
    static{
    	// If the library cannot be loaded, class initialization fails and none of these methods
    	// can be used.
    	System.loadLibrary("unicompurcore");//载入本地库，需要.so库
    }	
	private static native String getNDKVer();
	private static native String getSmsVerCode(String appID, String appKey, String phoneNum, String requestData);
	
	private static native byte[] signByUserCert(byte signData[]);
    private static native byte[] decryptByUserCert(byte encSymKey[]);
    private static native byte[] encryptByServerPubKey(byte encData[]);
    private static native byte[] getRSAPublicKey();
    private static native byte[] decryptByRSAPrivateKey(byte encData[]);
	public static String getKerVersion() {
		return getNDKVer();
	}

	public static byte[] RSAPublicKey() {
		return getRSAPublicKey();
	}
	
	public static String SmsVerCode(String appID, String appKey, String phoneNum,String requestData)
	{
		//由UUID(32位)+密文(40位)构成
		String result =getSmsVerCode( appID, appKey, phoneNum, requestData);

		return result;
	}
	/**************将Base64解码后的证书内容写入文件***************/
	public static int saveUserCertification(Context context,String certification){
		// Returns 0 when every step succeeds and 1 if any step throws.
		int ret = 0;
		byte encData[] = BASE64.decode(certification);

		String filePath = context.getFilesDir().getPath();
		
		try {
			File file2write=new File("/data/data/com.example.unicomonlinepaymenttest/files/uniuserfile.tmp");
			
			
			// Deleting first leaves the file holding only this certificate, with no bytes left
			// over from a longer earlier one.
			if(file2write.exists()){
				file2write.delete();
			}
			
			file2write.createNewFile();
			FileOutputStream outStream = new FileOutputStream(file2write);
			int i =0;
			while(i<encData.length)
			{
                // Writes 1024 bytes per pass and the remainder on the last, so 2500 bytes go out
                // as 1024, 1024 and 452.
                if(i+1024>=encData.length)
                {
                	outStream.write(encData, i, encData.length-i);
                	break;
                }
                else
                {
                    outStream.write(encData, i, 1024);
                }
                i+=1024;
			}
			outStream.close();

			long ee = file2write.length();
			
			
		} catch (Exception localException) {
			localException.printStackTrace();
			ret = 1;
		}

	    return ret;
	
	}
	/*************校验服务器签名******************/
	public static boolean getveriSignServer(String signData,String serverCert){
		// The decoded certificate bytes become a String in the platform default charset before the
		// native check.
		String serverPubKey = new String(BASE64.decode(serverCert));
		return veriSignServer(signData,serverPubKey);
	}
	private static native boolean veriSignServer(String signData,String serverPubKey);
	
	/**************使用用户证书解密数据密钥**********/
	public static byte[] getdecryptByUserCert(String encSymKey){
		byte[] encKey = BASE64.decode(encSymKey);
		return decryptByUserCert(encKey);
	}
	
	/***************格式化请求数据**********************/
	public static String getRequestDataFormat(String strRequestData){
		
		// An empty string returns a fixed message without calling native code; null throws
		// NullPointerException here.
		if(strRequestData.equals(""))
			return "SMSmessage is null";
		return getDataFormat(strRequestData);
	}
	private static native String getDataFormat(String strRequestData);
	/* byte --> hex byte[]->String hexString */

	public static String byte2HexString(byte bytes[]) {
		// Two lowercase hex digits per byte, high nibble first: byte -1 becomes "ff" and 10
		// becomes "0a".
		StringBuilder hexString = new StringBuilder(bytes.length << 1);
		for (int i = 0, bytesLength = bytes.length; i < bytesLength; i++) {
			hexString.append(Character.forDigit(0xf & (bytes[i] >> 4), 16));
			hexString.append(Character.forDigit(0xf & bytes[i], 16));
		}
		return hexString.toString();
	}

	/**************
	 * 校验服务器证书
	 ***************/
	public static boolean checkHttpsServer(String url) {
		// A null or empty URL returns false without calling native code.
		return url != null && !url.equals("") ? checkServerCert(url) : false;
	}

	private static native boolean checkServerCert(String url);

	/*************
	 * 生成新的公私密钥
	 **************/
	public static boolean createNewKeys() {
		return createRSAKeys();
	}

	private static native boolean createRSAKeys();
    
	/******
	 * 使用RSA私钥解密数据
	 **********/

	public static String firstTimeRSAdecrypt(byte SMSVerCode[]) {
		byte decData[] = decryptByRSAPrivateKey(SMSVerCode);
		System.out.println("publickey encrypt: " + decData);
		// The decrypted bytes are read as text in the platform default charset.
		return new String(decData);

	}
   
    public static String getprintFinger(){
    	return printFinger();
    }
    
    private static native String printFinger();
    /******************
     * 使用服务器公钥加密数据并进行Base64编码
     ***************/
	public static String getEncryptDataByServerKey(byte mobileData[]){
		String s = null;
		// Null input returns null without calling the native cipher.
		if (mobileData == null || mobileData.equals(""))
			return s;
		byte encData[] = encryptByServerPubKey(mobileData);
		System.out.println("返回来byte了么"+encData);
		// The native cipher output is returned Base64-encoded.
		s = BASE64.encode(encData);
		System.out.println("publickey encrypt: " + s);
		return s;
	}
	/***********
	 * 使用用户证书签名数据
	 ******************/
	public static byte[] getsignByUserCert(byte Data[]){
		return signByUserCert(Data);
       
	}
	
}
