/*
 * Lists a fixed catalogue of shopping sites and opens the tapped one in a browser, with Facebook
 * ads and OneSignal push set up in the same screen. onCreate sets the layout, then Initialize
 * wires OneSignal, the interstitial, the list and its click handler and fills the data, and
 * loadAdView finally attaches a banner. A tap records its position in tappedPosition. When an
 * interstitial is loaded it is shown and the browser opens only from its dismiss callback,
 * otherwise the browser opens at once. Back press, the options menu and onDestroy handle exit,
 * rating, sharing and releasing both ads.
 */
package com.quarizo.martsjoyusa;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.onesignal.OneSignal;

import java.util.ArrayList;

/**
 * The activity itself is the banner's AdListener, so the banner callbacks below belong to the
 * banner, while the interstitial gets its own anonymous listener in Initialize.
 */
public class MainActivity extends AppCompatActivity implements AdListener {
    /**
     * Created and loaded once in Initialize and destroyed in onDestroy. When it is loaded, a list
     * tap shows it instead of opening the link directly.
     */
    private InterstitialAd interstitialAd;
     /**
      * Set to this at the start of Initialize, before the adapter and the offline toast use it.
      */
     Context context;
    ListView lv_Merchants;
    /**
     * The same list instance is handed to the adapter, so rows, click positions and tappedPosition
     * all index into it.
     */
    ArrayList<Merchants_Model> all_merchants;
    Merchant_Adapter adapter;
    TextView privacyPolicy;
    /**
     * Set to the tapped merchant's link on each online tap and reset to an empty string once the
     * browser intent has been started.
     */
    String link = "";
    /**
     * Index of the last online tap. It is read later by the interstitial dismiss callback and
     * keeps its value until the next online tap replaces it.
     */
    int tappedPosition;
    private RelativeLayout bannerAdContainer;
    /**
     * Replaced by each loadAdView call and destroyed in onDestroy.
     */
    AdView bannerAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }



        // Must come before Initialize and the banner container lookup, because both use
        // findViewById on this layout. Called earlier, the lookups would return null and the
        // listener setup would throw.
        setContentView(R.layout.activity_main);
        // Relies on the activity theme supplying an action bar, since getSupportActionBar returns
        // null without one.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        Initialize();

        //-------------------------------Ad Part--------------------------------
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        // Runs only after bannerAdContainer is assigned, because loadAdView adds the new banner to
        // it.
        loadAdView();
    }

    /**
     * Any previous banner is destroyed and dropped first, so repeated calls leave one live banner
     * view. The new one is added to the container, given this activity as listener and then asked
     * to load.
     */
    private void loadAdView() {


        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }

        // With is_tablet true the banner is 90 px high (BANNER_HEIGHT_90), otherwise 50
        // (BANNER_HEIGHT_50).
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        AdSize adSize = isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;


        bannerAdView = new AdView(this,
                "YOUR_BANNER_PLACEMENT_ID",
                adSize);
        bannerAdContainer.addView(bannerAdView);
        // The listener is attached before loadAd so the load result reaches this activity's
        // callbacks.
        bannerAdView.setAdListener(this);

        bannerAdView.loadAd();
    }


    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (bannerAdView != null) {

        }

    }

    //-------------------------Banner Listener------------------------------
    @Override
    public void onAdLoaded(Ad ad) {
        if (bannerAdView != null) {

        }

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Order matters here. context is set before the adapter and the toast need it, the
     * interstitial starts loading early so it may be ready by the first tap, and the adapter is
     * bound to the still-empty list before Add_Data_In_List fills it and notifies.
     */
    private void Initialize() {
        context = this;

        // Notifications that arrive while the app is in the foreground show as system
        // notifications, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");


        interstitialAd.setAdListener(new InterstitialAdListener() {


            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Uses tappedPosition rather than link to find the merchant, so the URL comes from
                // the list entry recorded at the last online tap.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(all_merchants.get(tappedPosition).getM_link()));
                startActivity(intent);
                link = "";

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading starts at setup, so isAdLoaded in the click handler turns true only after this
        // request finishes. Until then taps go straight to the browser.
        interstitialAd.loadAd();

        //---------------------------------------------------


        lv_Merchants = findViewById(R.id.lv_Merchants);
        privacyPolicy = findViewById(R.id.privacyPolicy);
        // The privacy text view opens a fixed privacy page in whatever app handles the view
        // intent.
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-page.example/p/blog-page.html?m=1")));
            }
        });
        all_merchants = new ArrayList<Merchants_Model>();
        // The adapter keeps a reference to all_merchants rather than a copy, so later adds show up
        // after notifyDataSetChanged.
        adapter = new Merchant_Adapter(context,all_merchants);
        lv_Merchants.setAdapter(adapter);

        lv_Merchants.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Offline taps only show a toast, leaving link and tappedPosition as they were.
                if (isOnline()) {

                        // Recorded before show() because the dismiss callback reads
                        // tappedPosition, not position.
                        link = all_merchants.get(position).getM_link();
                        tappedPosition = position;
                    // When an interstitial is ready, navigation waits for the user to dismiss it.
                    // Without a loaded ad, the else branch opens the merchant page immediately.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(all_merchants.get(position).getM_link()));
                        startActivity(intent);
                        link ="";
                    }
                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });



        // Filled last, once the adapter is attached, so the notify call inside reaches the list
        // view.
        Add_Data_In_List();
    }
    /**
     * Insertion order becomes the row order. For example, the third add is row position 2, which
     * is the value the click handler stores in tappedPosition. An embedded newline in a name makes
     * it render on several lines in the row.
     */
    private void Add_Data_In_List() {
        all_merchants.add(new Merchants_Model("Amazon","http://amzn.to/2i9wQ1r","Biggest Market Place: Best Deals",R.drawable.amazon));
        all_merchants.add(new Merchants_Model("Ebay","https://www.ebay.com/","Top Brand",R.drawable.ebay));
        all_merchants.add(new Merchants_Model("Newegg","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.newegg.com%2F","Best Electronics",R.drawable.newegg));
        all_merchants.add(new Merchants_Model("Cellular\nOutfitter","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.cellularoutfitter.com%2F","Top Electronics  wholesale prices",R.drawable.cellularoutfitter));
        all_merchants.add(new Merchants_Model("BestBuy","https://www.bestbuy.com/","International Shipping",R.drawable.bestbuy));
        all_merchants.add(new Merchants_Model("Walmart","https://www.walmart.com/","Retail goods",R.drawable.wallmart));
        all_merchants.add(new Merchants_Model("Think\nProtection","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.thinkprotection.com%2F","Because Protection is Priority",R.drawable.thinkprotection));
        all_merchants.add(new Merchants_Model("Asos","http://www.asos.com/","Fashion",R.drawable.asos));
        all_merchants.add(new Merchants_Model("ModCloth","https://www.modcloth.com/","Women fashion",R.drawable.madcloth));
        all_merchants.add(new Merchants_Model("Glasses\nUSA","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.glassesusa.com%2F","Best EyeCare & fashion:  70% off",R.drawable.glassesusa));
        all_merchants.add(new Merchants_Model("MOZO\nMarket\nplace","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.mojomarketplace.com","Best Soft. Plugins,weBuilder etc",R.drawable.mozomarket));
        all_merchants.add(new Merchants_Model("ETSY","https://www.etsy.com/in-en/","Handmade & Vintage ",R.drawable.etsy));
        all_merchants.add(new Merchants_Model("Mr Porter","https://www.mrporter.com/","Men's fashion",R.drawable.mrporter));
        all_merchants.add(new Merchants_Model("Zappos","https://www.zappos.com/","Fashion",R.drawable.zappos));
        all_merchants.add(new Merchants_Model("Spring","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.shopspring.com%2F","Top Fashion brand",R.drawable.spring));
        all_merchants.add(new Merchants_Model("Cupshe","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.cupshe.com%2F","women Lingerie",R.drawable.cupshe));
        all_merchants.add(new Merchants_Model("Nasty Gal","http://www.nastygal.com/","women Fashion",R.drawable.nastygal));
        all_merchants.add(new Merchants_Model("Target","https://www.target.com/","Men&Women Fashion",R.drawable.target));
        all_merchants.add(new Merchants_Model("Giggle","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.giggle.com%2F","Top Baby&Kids care",R.drawable.giggle));
        all_merchants.add(new Merchants_Model("FragranceX","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.fragrancex.com","Best Perfumes ",R.drawable.fragrancex));
        all_merchants.add(new Merchants_Model("GameStop","http://www.gamestop.com/","power to the players",R.drawable.gamestop));
        all_merchants.add(new Merchants_Model("NikeStore","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.nike.com%2Fin%2Fen_gb%2F","Best Footwears",R.drawable.nike));
        all_merchants.add(new Merchants_Model("OTTE","https://otteny.com/","Fashion",R.drawable.otte));
        all_merchants.add(new Merchants_Model("Singer22","https://www.singer22.com/","Men&Women Fashion",R.drawable.singer22));
        all_merchants.add(new Merchants_Model("ShindigZ","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.shindigz.com%2F","Top Flowers&Gifts",R.drawable.shindigz));
        all_merchants.add(new Merchants_Model("Beauty&\nBakery","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.beautybakerie.com","Best Health&Beauty products",R.drawable.beautybakery));
        all_merchants.add(new Merchants_Model("Home\nDepot","http://www.homedepot.com/","HomeServices&DIY Projects",R.drawable.homedepot));
        all_merchants.add(new Merchants_Model("KOHL'S","https://www.kohls.com/","Fashion",R.drawable.kohls));
        all_merchants.add(new Merchants_Model("InterServer","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.interserver.net%2F","BEST WebHosting/VPS Cloud etc",R.drawable.interserver));
        all_merchants.add(new Merchants_Model("SunFood","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.sunfood.com%2F","AWESOME Sunfood & Herbs ",R.drawable.sunfood));
        all_merchants.add(new Merchants_Model("Rent\nThe\nRunaway","https://m.renttherunway.com","Fashion deals",R.drawable.renttherunway));
        all_merchants.add(new Merchants_Model("Macy's","https://www.macys.com/","International Shipping",R.drawable.macys));
        all_merchants.add(new Merchants_Model("WikiHow","http://www.wikihow.com/Main-Page","Get Best Answer",R.drawable.wikihow));
        all_merchants.add(new Merchants_Model("BabyNames","http://www.babynameguide.com/categoryamerican.asp?strCat=American","Best Names for your Kid",R.drawable.ultimatebabynames));
        all_merchants.add(new Merchants_Model("Udemy","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.udemy.com","Best onlineworldwide courses",R.drawable.udemy));
        all_merchants.add(new Merchants_Model("99Designs","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2F99designs.com%2F","Best Design services  business/Personal",R.drawable.designs));
        all_merchants.add(new Merchants_Model("LittleOak","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.littleoak.net","Best web Hosting/Domain services",R.drawable.littleoak));
        all_merchants.add(new Merchants_Model("eEuroParts","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.eeuroparts.com%2F","Best cheap parts for Vehicles",R.drawable.europarts));
        all_merchants.add(new Merchants_Model("Orbitz","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Forbitz.com","Best Travel site: Flights Cars Hotels ",R.drawable.orbitz));
        all_merchants.add(new Merchants_Model("CheapAir","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.cheapair.com%2F","Cheap & Best Travel deals",R.drawable.cheap_air));
        all_merchants.add(new Merchants_Model("EXPEDIA","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.expedia.com%2F","BEST CRUISE & FLIGHT BOOKINGS",R.drawable.expedia));
        all_merchants.add(new Merchants_Model("BANG GOOD","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.banggood.com%2F","ELECTRONICS, HOME & KITCHEN, FASHION",R.drawable.banggood));
        all_merchants.add(new Merchants_Model("MODANISA","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fen.modanisa.com%2F","International Fashion Shipping",R.drawable.modanisa));
        all_merchants.add(new Merchants_Model("ANNIE'S","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=https%3A%2F%2Fwww.anniescatalog.com%2F","BEST women /men fashion",R.drawable.annie));
        all_merchants.add(new Merchants_Model("SHOEBACCA","https://linksredirect.com/?pub_id=YOUR_PUB_ID&source=linkkit&url=http%3A%2F%2Fwww.shoebacca.com%2F","All your favorites shoe stores. 60% Off",R.drawable.shoebacca));
        all_merchants.add(new Merchants_Model("GroupOn","https://www.groupon.com","Nearby, Spa, Sale Coupons, Goods ",R.drawable.groupon));



        // The list was filled after being handed to the adapter, so this call is what makes the
        // rows appear.
        adapter.notifyDataSetChanged();


    }
    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced, so back never closes the activity without the
        // dialog.
        exitdialog();
    }

    private void exitdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to exit?");
        // Not cancelable, so the dialog can only be closed with one of its two buttons.
        builder.setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // System.exit ends the whole process, not just this activity.
                        System.exit(0);
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing No just closes the dialog and leaves the activity running.
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /**
     * Returns true as soon as Wi-Fi, then mobile, then the active network reports connected, and
     * false only when all three fail.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device does not support, hence the
        // null checks before isConnected.
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            return true;
        }
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile != null && mobile.isConnected()) {
            return true;
        }
        // Catches connected networks that are neither Wi-Fi nor mobile.
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ad objects are released here, and each is null-checked.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }



    }

    //--------------------Rate us portion-------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.rate_us) {
            // Opens this app's own store page through the market: scheme, keyed by the running
            // package name, or on the web when no store app handles that scheme.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }else if (item.getItemId() == R.id.deal){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The deal menu item opens a fixed short link in the browser.
            intent.setData(Uri.parse("https://amzn.to/2U5RXH1"));
            startActivity(intent);
        }else if (item.getItemId() == R.id.share){

            // The share intent is built fresh on each selection and shown through a chooser.
            setShareIntent(sharedIntentMaker());

        }else if (item.getItemId() == R.id.privacy){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://privacy-page.example/p/blog-page.html?m=1"));
            startActivity(intent);
        }
        // Every branch falls through to the superclass call, so the value returned comes from it
        // even when an item was handled above.
        return super.onOptionsItemSelected(item);
    }

    //-------------Intention of share-----------------
    private void setShareIntent(Intent shareIntent) {
        // Wrapping the intent in a chooser makes the system ask for a target app each time.
        startActivity(Intent.createChooser(shareIntent, "Get Extra cashback by sharing this"));
    }
//-------------Intent Maker--------------------------
    private Intent sharedIntentMaker() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        // The text ends with a store listing URL built from the running package name, so it
        // follows the application id without edits.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I got this awesome " + getResources().getString(R.string.app_name) + " App on Playstore. Small size, fast . No need to install" +
                " so many apps which eat your RAM. Also you may get surprise tokens after each purchase. \nDownload it now-\nhttps://play.google.com/store/apps/details?id=" +
                getApplication().getPackageName());
        // The target starts in a new task that is kept out of the recent-apps list.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return shareIntent;
    }


}
