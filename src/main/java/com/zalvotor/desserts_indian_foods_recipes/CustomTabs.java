/*
 * Shows one category as a grid of items. onCreate reads the category name and key from the intent
 * and reuses item lists cached in the static AppState maps when they exist. It then builds a
 * request URL from a decrypted base plus the encoded key and name, starts LoadTabsTask, and
 * setupGrid binds the lists to an ItemAdapter. parseCategories fills those same items and images
 * lists from server JSON and caches them under the category key, and refreshGrid tells the adapter
 * to redraw. Tapping an item goes through openVideos to ShowVideos.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.zalvotor.desserts_indian_foods_recipes.util.AppState;
import com.zalvotor.desserts_indian_foods_recipes.util.AuthJsonLoader;
import com.zalvotor.desserts_indian_foods_recipes.util.ItemAdapter;
import com.zalvotor.desserts_indian_foods_recipes.util.PrefsStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomTabs extends MainActivity {
	
	GridView gridView;
    /**
     * Each entry in items is a raw record whose fields are separated by #~~#. images holds the
     * image string for the item at the same index.
     */
    ArrayList items=new ArrayList();
    ArrayList images=new ArrayList();
	ItemAdapter adapter;
	String catKey;
	String catName;
	String apiUrl;
   
	HashMap itemsCache;
	HashMap imagesCache;
    
    public 					void 		openVideos(int position){

        Intent videos=new Intent(this,ShowVideos.class);
        String record=(String)items.get(position);
        // A record needs at least eight fields. For a record a#~~#b#~~#c#~~#d#~~#e#~~#f#~~#g#~~#h,
        // fields b to e go to ShowVideos and f, g, h go to storeSelection. A shorter record throws
        // ArrayIndexOutOfBoundsException.
        String[] fields=record.split("#~~#");
        storeSelection(fields[5],fields[6],fields[7]);
        
        videos.putExtra("show_name",fields[1]);
		videos.putExtra("web_url",fields[2]);
		videos.putExtra("show_key",fields[3]);
		videos.putExtra("main_key",fields[4]);	
		// The grid position is sent as a decimal string, so position 3 becomes "3".
		videos.putExtra("record_id",Integer.toString(position));
        
		startActivity(videos);

	}
    
    public 					void		parseCategories(String url){

		JSONObject categories=new AuthJsonLoader().fetchJson(url);
		
		String catData,vimage;

		try {	
			JSONArray catsList=categories.getJSONArray("cat_list");
		
			// Appends every cat_data and vimage pair in array order. A missing key throws
			// JSONException, which stops the loop with only the earlier pairs added.
			for(int u=0, c=catsList.length(); u < c; u++){
			
				JSONObject cat=catsList.getJSONObject(u);
				
				catData=cat.getString("cat_data");
				vimage=cat.getString("vimage");
				
				items.add(catData);
				images.add(vimage);
			}
			
		// Caches the lists under catKey so a later visit to this category starts with them instead
		// of empty lists. These puts are skipped when parsing throws.
		AppState.categoryItems.put(this.catKey,items);
		AppState.categoryImages.put(this.catKey,images);
		
			}
		 catch (JSONException e) {
				
			}
	}
	        
	public					void    	onBackPressed(){
		// Asks for the interstitial to be shown before the default back handling closes the
		// screen.
		showInterstitial();
		super.onBackPressed();
		}
	
	public		  			void    	onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		            requestWindowFeature(Window.FEATURE_NO_TITLE);	
			        setContentView(R.layout.main_grid);
			        initScreen();

		Bundle extra=getIntent().getExtras();
		if(extra!=null){
			catName=extra.getString("cat_name");
			catKey=extra.getString("cat_key");
		}
		
		setHeaderTitle(catName);
			
		prepareProgressDialog("Please wait few seconds...,");
		initControls();
		loadInterstitial("ca-app-pub-0000000000000000/1111111111");
	    loadBanner("ca-app-pub-0000000000000000/2222222222");	
			        itemsCache=AppState.categoryItems;
					imagesCache=AppState.categoryImages;
					
				// A cached entry replaces the new empty lists before setupGrid runs, so earlier
				// results appear at once. LoadTabsTask is still started below.
				if(itemsCache.containsKey(catKey)){
					items=(ArrayList<?>)itemsCache.get(catKey);
					images=(ArrayList<?>)imagesCache.get(catKey);
					
				}
						        
			        // Decrypts the base URL with the value stored under api_key in PrefsStore. If
			        // decryption fails, decryptValue returns an empty string and only the query
			        // string below remains.
			        apiUrl=decryptValue("LFAsNKYbwsACqw7EyYDKDwacEGZ95BsfwdsRDJ7vIk3AI6mHTjU2hmkcMoxrZeyLdI4sNuOMpROtgrZ5dYaG4g==",new PrefsStore(this).getValue(apiKeyName));
			           
		try {
		  
		  // UTF-8 form encoding turns spaces into + and reserved characters into percent escapes,
		  // so "Kheer & Halwa" becomes "Kheer+%26+Halwa".
		  String category=URLEncoder.encode(this.catKey,"UTF-8");
		  String name=URLEncoder.encode(catName,"UTF-8");
		  apiUrl+="?subcat_key="+category;
		  apiUrl+="&subcat_name="+name;
		  
			}catch(UnsupportedEncodingException e){
				
			}
		    new LoadTabsTask(CustomTabs.this).execute(apiUrl,catName,catKey);
		    setupGrid();
	}
	
	   public void 		onDestroy(){
			destroyAds();
			super.onDestroy();
				}   
	   
	   public void 		onPause(){
		  	pauseAds();
			super.onPause();
			pauseScreen();
				}
	   
	   public void 		onResume(){
		    super.onResume();
		    resumeScreen();	
		    resumeAds();
				}
		   
	   public void		setupGrid(){
			
			gridView=(GridView)findViewById(R.id.grid);	
			adapter=new ItemAdapter(CustomTabs.this,items,images);
			gridView.setAdapter(adapter);		
			gridView.setOnItemClickListener(new TabItemClickListener(CustomTabs.this));
		}            
	
	 public 			void   		refreshGrid(){
		 adapter.notifyDataSetChanged();
	}  
	
}
