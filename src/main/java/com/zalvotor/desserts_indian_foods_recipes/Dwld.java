/*
 * Downloads one media file and registers it with the Android MediaStore. onCreate reads the
 * extras, chooses an extension and folder from the MIME type, creates that folder on external
 * storage, starts DownloadTask and attaches DwldRetryListener to the action button.
 * handleDownloaded and openFile register the file in one of two ways, chosen by the downloaded
 * flag: insertMediaRecord inserts a new row, while insertMediaUri looks the file up by path.
 * openFile then shows an image in a viewer or passes audio and video to VideoPlayer. All of these
 * read the shared fields filePath, downloaded, mediaType and displayName.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Dwld extends MainActivity {
	
	ProgressBar progressBar;
	TextView statusView;
	ImageView imageView;
	Button actionButton;
	String fileUrl;
	String itemName;
	/**
	 * Stays empty until onCreate copies the decoded item name into it.
	 */
	String displayName="";
	String ringtoneFlag;
	String filePath="";
	String extension;
	TextView statusText;
	String folderName;
	/**
	 * Chooses how the file is registered: false inserts a new MediaStore row with name and MIME
	 * type, true first looks for an existing row by path.
	 */
	boolean downloaded;
	
	String fileName;
	String mediaType;
	
	File storageDir;
	
	/**
	 * Returns a content URI from the MediaStore table that matches type. It reuses a row whose
	 * DATA column equals the absolute path. If no row matches and the file exists, it inserts a
	 * row holding only DATA. It returns null when type is none of the three handled ones, or when
	 * no row matches and the file is missing.
	 */
	public							Uri 	insertMediaUri(Context  context,File file,String type){

		Uri resultUri=null;

		// The test uses contains, so any type string that includes audio/mp3 takes this branch.
		if(type.contains("audio/mp3")){

			String fp=file.getAbsolutePath();
			ContentResolver resolver=context.getContentResolver();
			String[] projection=new String[] {MediaStore.Audio.Media._ID};
			String selection=MediaStore.Audio.Media.DATA+"=? ";
			String[] selectionArgs=new String[] { fp };
			Cursor result=resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,projection,selection,selectionArgs,null);

			if ((result != null) && (result.moveToFirst())) {
				int id=result.getInt(result.getColumnIndex(MediaStore.Audio.Media._ID));
				resultUri=Uri.withAppendedPath( Uri.parse("content://media/external/audio/media"), "" + id);
			}else if (file.exists()) {

				ContentValues values=new ContentValues();
				values.put(MediaStore.Audio.Media.DATA,fp);
				resultUri=context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,values);
			}
			if (result != null) result.close();
		}

		else if(type.contains("video/mp4")){
			String fp=file.getAbsolutePath();
			ContentResolver resolver=context.getContentResolver();
			String[] projection=new String[] {MediaStore.Video.Media._ID};
			String selection=MediaStore.Video.Media.DATA+"=? ";
			String[] selectionArgs=new String[] { fp };
			Cursor result=resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

			if ((result != null) && (result.moveToFirst())) {
				int id=result.getInt(result.getColumnIndex(MediaStore.Video.Media._ID));
				resultUri=Uri.withAppendedPath( Uri.parse("content://media/external/video/media"), "" + id);
			} else if (file.exists()) {

				ContentValues values=new ContentValues();
				values.put(MediaStore.Video.Media.DATA,fp);
				resultUri=context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,values);
			}
			if (result != null) result.close();
		}

		else if(type.contains("image/jpeg")){
			String fp=file.getAbsolutePath();
			ContentResolver resolver=context.getContentResolver();
			String[] projection=new String[] {MediaStore.Images.Media._ID};
			String selection=MediaStore.Images.Media.DATA+"=? ";
			String[] selectionArgs=new String[] { fp };
			Cursor result=resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

			if ((result != null) && (result.moveToFirst())) {
				int id=result.getInt(result.getColumnIndex(MediaStore.Images.Media._ID));
				resultUri=Uri.withAppendedPath( Uri.parse("content://media/external/images/media"), "" + id);

			} else if (file.exists()) {
				ContentValues values=new ContentValues();
				values.put(MediaStore.Images.Media.DATA,fp);
				resultUri=context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
			}
			if (result != null) result.close();

		}

		return resultUri;
	}

	/**
	 * Returns true only for a path that exists and is not a directory. An empty path gives false.
	 */
	public			boolean fileExists(String filePath){
	      File file = new File(filePath);
	      if (file.exists() && !file.isDirectory())
	          return true;
	      else
	          return false;
	  }

	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.img_dwld);
		        
		Bundle extras=getIntent().getExtras();
		if(extras!=null){
			// urim is passed to DownloadTask. mmty becomes mediaType and is compared with MIME
			// strings. piorname becomes the title. nt is tested for rtone and ntone.
			fileUrl=extras.getString("urim");
			fileName=extras.getString("piname");
			mediaType=extras.getString("mmty");
			itemName=extras.getString("piorname");
			ringtoneFlag=extras.getString("nt");
			
			displayName=itemName;
	    	try {
	    		// The name arrives URL-encoded; a + decodes to a space and %26 to &.
	    		displayName=URLDecoder.decode(displayName,"UTF-8");
		        } catch(UnsupportedEncodingException e){}
		}
		
		loadInterstitial("ca-app-pub-0000000000000000/1111111111");
		// Requests the interstitial immediately, without the lastId check that
		// showInterstitialIfEnabled applies.
		requestInterstitial();
	    setupLogoClick();
	    
	    ((TextView)(findViewById(R.id.titleText))).setText(Html.fromHtml(displayName).toString());
		imageView=(ImageView)findViewById(R.id.LogoImage);
		actionButton=(Button)findViewById(R.id.DButton);
		((TextView)(findViewById(R.id.dwldNoti))).setText(Html.fromHtml(getString(R.string.dwld_notif)));
		
		// Images and videos go to one folder and audio to another. The extension comes from the
		// same MIME test.
		if(mediaType.contains("image/jpeg")){
			extension="jpg";
			folderName="DESSERTS_RECIPES_HD";
		}
		
		if(mediaType.contains("audio/mp3")){
			extension="mp3";
			folderName="DESSERTS_RECIPES";
		}
		
		if(mediaType.contains("video/mp4")){
			extension="mp4";
			folderName="DESSERTS_RECIPES_HD";
		}
		
			        
			    // Must run after the type checks, because createStorageDir builds its path from
			    // folderName.
			    createStorageDir();	
			        
				statusView=(TextView)(findViewById(R.id.downloadStatus));
				statusText=(TextView)(findViewById(R.id.statusMsg));
				statusText.setText("Downloading...");
				progressBar=(ProgressBar)(findViewById(R.id.progressBar));
				progressBar.setMax(100);
				loadBanner("ca-app-pub-0000000000000000/2222222222");
				
			    // The status views and progress bar are looked up above, so they exist before the
			    // task starts.
			    new DownloadTask(Dwld.this).execute(fileUrl);
			    
			    actionButton.setOnClickListener(new DwldRetryListener(Dwld.this));
			}
	
	public 		void	    onDestroy(){
					super.onDestroy();
				}

	/**
	 * Back asks for the interstitial, then the default handling runs and closes the activity.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event){
		
		 if(keyCode==KeyEvent.KEYCODE_BACK){
		  showInterstitial();
			}
			return super.onKeyDown(keyCode,event);
		}
		
	 public void 	openFile(){
		
		if(mediaType.contains("image/jpeg")){

			if(!downloaded)
			insertMediaRecord();
			else
			insertMediaUri(Dwld.this,new File(filePath),mediaType);

			if(!downloaded){
	       Intent intent=new Intent(Intent.ACTION_VIEW);
         intent.setDataAndType(Uri.fromFile(new File(filePath)),"image/*");
		 startActivity(intent);
				}
			else{
			Intent intent=new Intent(Intent.ACTION_VIEW);
	        intent.setDataAndType(Uri.fromFile(new File(filePath)),"image/*");
			startActivity(intent);
				}
			}

			if(mediaType.contains("audio/mp3") || mediaType.contains("video/mp4")){

			// For audio and video, the URI comes from a new insert when downloaded is false, or
			// from the insertMediaUri lookup when it is true.
			Uri contentUri=null;

			if(!downloaded){

			contentUri=insertMediaRecord();
			}
			else{

				 contentUri=insertMediaUri(Dwld.this,new File(filePath),mediaType);

				}

			Intent videoPlayer=new Intent(Dwld.this,VideoPlayer.class);
			videoPlayer.putExtra("vpuri",""+contentUri);
			videoPlayer.putExtra("vpopt","wur");

		 startActivity(videoPlayer);

			}
		}

	/**
	 * Registers audio and video by the same downloaded rule as openFile. Images are not registered
	 * here.
	 */
	public void   handleDownloaded(){

			if(mediaType.contains("audio/mp3") || mediaType.contains("video/mp4")){

		    if(!downloaded){

			insertMediaRecord();
		    }
			else{
			insertMediaUri(Dwld.this,new File(filePath),mediaType);
				}

		   if(ringtoneFlag.contains("rtone")){

		  }

		   if(ringtoneFlag.contains("ntone")){


		   }


		}
	  }
	
	/**
	 * Joins the external storage root and folderName with a slash. A root of /storage/emulated/0
	 * and folder DESSERTS_RECIPES gives /storage/emulated/0/DESSERTS_RECIPES. mkdir creates only
	 * this last level, so the parent must already exist.
	 */
	public			File    createStorageDir(){	    	
		 storageDir=new File(Environment.getExternalStorageDirectory()+"/"+folderName);
			if(!storageDir.exists()){
				storageDir.mkdir();
			}
			return storageDir;
		}
		
	/**
	 * Inserts a new MediaStore row for filePath, using displayName as both name and title and
	 * setting a fixed MIME type. Audio and video rows also store folderName as the artist, and
	 * audio rows are flagged as music. Every call inserts again, and the result is null when the
	 * type is none of the three.
	 */
	public          Uri   insertMediaRecord(){
		ContentValues contentValues=null;

		Uri  contentUri=null;
		File file=new File(filePath);
		if(mediaType.contains("image/jpeg")){
			// The capacities 4, 6 and 5 match the number of keys each branch puts.
			contentValues=new ContentValues(4);
			contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME,displayName);
			contentValues.put(MediaStore.Images.ImageColumns.TITLE, displayName);
			contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE,"image/jpeg");
			contentValues.put(MediaStore.Images.ImageColumns.DATA,file.getAbsolutePath());
			contentUri=Dwld.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
		}
		else if(mediaType.contains("audio/mp3")){
			contentValues=new ContentValues(6);
			contentValues.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME,displayName);
			contentValues.put(MediaStore.Audio.AudioColumns.TITLE,displayName);
			contentValues.put(MediaStore.Audio.AudioColumns.ARTIST,folderName);
			contentValues.put(MediaStore.Audio.AudioColumns.MIME_TYPE,"audio/mp3");
			contentValues.put(MediaStore.Audio.AudioColumns.DATA,file.getAbsolutePath());
			contentValues.put(MediaStore.Audio.AudioColumns.IS_MUSIC,true);
			contentUri=Dwld.this.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,contentValues);		
		}
		else if(mediaType.contains("video/mp4")){
				contentValues=new ContentValues(5);
			contentValues.put(MediaStore.Video.VideoColumns.DISPLAY_NAME,displayName);
			contentValues.put(MediaStore.Video.VideoColumns.TITLE,displayName);
			contentValues.put(MediaStore.Video.VideoColumns.ARTIST,folderName);
			contentValues.put(MediaStore.Video.VideoColumns.MIME_TYPE,"video/mp4");
			contentValues.put(MediaStore.Video.VideoColumns.DATA,file.getAbsolutePath());
			contentUri=Dwld.this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,contentValues);
		}
		return contentUri;
	}
}
