/*
 * Holds app-wide static values shared between screens: bitmaps passed from one activity to the
 * next, strings used for naming saved files and for share text, and three lists that describe
 * other apps. Every field is a mutable static, so one value lives for the whole process and any
 * class in the package can read or replace it. Photo_Final_Activity reads finalbp to display the
 * result, app_name as the save folder name and in share text, save_name as the file name prefix,
 * and package_name in the shared message. The three arrays at the end are aligned by index, so one
 * position gives one app's name, logo address and store address.
 */
package com.obdedex.photoblendereffect;

import android.graphics.Bitmap;

public class Photo_Glob {
	
	/**
	 * Static bitmap references keep their images in memory until they are set back to null or the
	 * process ends.
	 */
	public static Bitmap bmp=null;
	public static Bitmap bmpsecond=null;
	/**
	 * Static int that starts at 0.
	 */
	protected static int my_gallary_pos=0;
	protected static String imagepath;
	public static int pass_img;
	/**
	 * Screen sizes kept as strings, so code that reads them must parse them before doing any
	 * arithmetic.
	 */
	public static String screenHeight,screenWidth;
	public static String pass_st;
	public static Bitmap pass_bm;
	public static int pass_data;
	public static String share_string="Hey Checkout Photo Blender, Photo Blender is a simple but powerful app, it blends two of your Photos into a single Photo!!!!";
	public static String package_name="https://play.google.com/store/apps/details?id=com.example.photoblendereffect";
	/**
	 * Used both as the folder name under external storage and as the start of the share text, so
	 * changing it also moves where new files are saved.
	 */
	public static String app_name="Photo Blender";
	public static String account_string="https://play.google.com/store/apps/developer?id=Example+Studio";
	public static String acc_id="YOUR_STARTAPP_ACCOUNT_ID";
	public static String app_key="YOUR_STARTAPP_APP_ID";
	/**
	 * Set by an earlier screen before Photo_Final_Activity starts; that activity shows this bitmap
	 * as its base image.
	 */
	public static Bitmap finalbp=null;
	/**
	 * Prefix for saved files; saves add a timestamp and ".png", while shares use the prefix plus
	 * ".png" alone.
	 */
	public static String save_name="Blend";
	
	
	// More apps and rate
	
	public static String[] appname1={"Photo Blender","Garden Photo Frame","Dual Book Photo Frame",
		"Couple Photo Frame","Love Calculator","Bottle Photo Frame","Glass photo Frame","Wooman Fashion Photo",
		"Magazine Cover Photo","Glass Photo Frame","Tatto On My Body","Video Speed","Cake Photo Frame",
		"Man Fashion Suit","Doctor Photo Montage","Video Audio Convetor","Wooman Saree Photo",
		"Commando Photo Frame","Video Audio Merge","Load Krishna Photo","Anniversary Photo Frame",
		"Insta Square Photo","Photo Finuya Effect","Bubble Photo Frame","Load Jesus Photo Frame",
		"Indian Bridal Photo","Salwar Photo Montage","Army Photo Montage","Baby Photo Montage",
		"Video Audio Cutter","Wedding Hair Style","Couple Photo Frame","Flow Colors Game","IPL Support DP",
		"Man Suit Photo",};
	
	/**
	 * Holds 35 entries, matching appname1 and appurl1 in both count and order; an entry added or
	 * removed here must be added or removed at the same index in the other two arrays.
	 */
	public static String []applogo1={"https://files.example/logo_photoblender.png",
		"https://files.example/logo_gardenphoto.png",
		"https://files.example/logo_dualbook.png",
		"https://files.example/logo_couplephoto.png",
		"https://files.example/logo_lovecalculator.png",
		"https://files.example/logo_bottlephotoframe.png",
		"https://files.example/logo_glassphotoframe.png",
		"https://files.example/logo_woomanfashionphoto.png",
		"https://files.example/logo_magazinecover.png",
		"https://files.example/logo_glassphotoframe.png",
		"https://files.example/logo_tattoonmyphoto.png",
		"https://files.example/logo_videospeed.png",
		"https://files.example/logo_cakephotoframe.png",
		"https://files.example/logo_manfashiophotosuit.png",
		"https://files.example/logo_doctorphoto.png",
		"https://files.example/logo_videoaudioconverter.png",
		"https://files.example/logo_woomansarree.png",
		"https://files.example/logocommandophotosuit.png",
		"https://files.example/logo_videoaudiomerger.png",
		"https://files.example/logo_krishnaphotoframe.png",
		"https://files.example/logo_anniversaryphoto.png",
		"https://files.example/logo_squareblure.png",
		"https://files.example/logo_creativephotophuniya.png",
		"https://files.example/logo_bubblephotoframe.png",
		"https://files.example/logo_laodjesus.png",
		"https://files.example/logo_indianbridal.png",
		"https://files.example/logo_salwarphoto.png",
		"https://files.example/logo_armyphotosuit.png",
		"https://files.example/logo_babyphoto.png",
		"https://files.example/logo_audiovideocutter.png",
		"https://files.example/logo_weddinghairstyle.png",
		"https://files.example/logo_couplephoto_2.png",
		"https://files.example/logo_pipeflow.png",
		"https://files.example/logo_iplsupport.png",
		"https://files.example/logo_manphotosuit.png",};
	
	/**
	 * Also holds 35 entries, in the same order as appname1; the trailing comma adds no extra
	 * element.
	 */
	public static String []appurl1={"https://play.google.com/store/apps/details?id=com.example.photoblendereffect",
		"https://play.google.com/store/apps/details?id=com.example.gardenphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.bookdualphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.couplephotoframe",
		"https://play.google.com/store/apps/details?id=com.example.lovecalculaterapptest",
		"https://play.google.com/store/apps/details?id=com.example.bottlephoto",
		"https://play.google.com/store/apps/details?id=com.example.glassphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.woomanfashionphoto",
		"https://play.google.com/store/apps/details?id=com.example.magazinecover",
		"https://play.google.com/store/apps/details?id=com.example.glassphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.tattoonmyphotoeditor",
		"https://play.google.com/store/apps/details?id=com.example.videospeedfastslow",
		"https://play.google.com/store/apps/details?id=com.example.cakephotoframe",
		"https://play.google.com/store/apps/details?id=com.example.manfashionphotosuit",
		"https://play.google.com/store/apps/details?id=com.example.doctorphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.videoaudioconverter",
		"https://play.google.com/store/apps/details?id=com.example.womansareephoto",
		"https://play.google.com/store/apps/details?id=com.example.commandophotosuit",
		"https://play.google.com/store/apps/details?id=com.example.videoaudiomerger",
		"https://play.google.com/store/apps/details?id=com.example.loadkrishnaphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.anniversarycard",
		"https://play.google.com/store/apps/details?id=com.example.instasquerphotoeffect",
		"https://play.google.com/store/apps/details?id=com.example.creativephotoapp",
		"https://play.google.com/store/apps/details?id=com.example.bubblephotoframe",
		"https://play.google.com/store/apps/details?id=com.example.loadjesusphotoframe",
		"https://play.google.com/store/apps/details?id=com.example.indianbridalmontage",
		"https://play.google.com/store/apps/details?id=com.example.salwarphotosuit",
		"https://play.google.com/store/apps/details?id=com.example.armyphotomontage",
		"https://play.google.com/store/apps/details?id=com.example.babyphotomontage",
		"https://play.google.com/store/apps/details?id=com.example.audiovideocutter",
		"https://play.google.com/store/apps/details?id=com.example.weddinghairstylemontage",
		"https://play.google.com/store/apps/details?id=com.example.couplephotomontage",
		"https://play.google.com/store/apps/details?id=com.example.superpipeflowcolor",
		"https://play.google.com/store/apps/details?id=com.example.ipprofilemakeapp",
		"https://play.google.com/store/apps/details?id=com.example.manphotosuitframe",};

}
