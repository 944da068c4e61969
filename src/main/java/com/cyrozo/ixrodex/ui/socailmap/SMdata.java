/*
 * Holds the social mapping form values as one process-wide instance, filled from the current User
 * on first use and then edited directly through its public fields by the form pages. Static
 * helpers turn codes into display names. Company size and industry names come from plist assets
 * that are parsed once into parallel code and name arrays. Country and state names come from JSON
 * assets that are read on every call. A state lookup depends on the country file name remembered
 * by the most recent country lookup, so getCountryNameByCode must run before getStateNameByCode.
 */
package com.cyrozo.ixrodex.ui.socailmap;

import android.content.Context;
import android.support.annotation.Nullable;

import pellara.widget.longevitysoft.android.xml.plist.PListXMLHandler;
import pellara.widget.longevitysoft.android.xml.plist.PListXMLParser;
import pellara.widget.longevitysoft.android.xml.plist.domain.Array;
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict;
import pellara.widget.utils.JsonUtils;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class SMdata {


    /**
     * The *_name fields and isSocialMapping are not filled from the User by generateSMdata.
     */
    public String companyName;
    public String companySize_code;
    public String companySize_name;
    public String comoanyIndustry_code;
    public String comoanyIndustry_name;

    public String yourCountryCode;
    public String countryFileName;
    public String yourStateCode; //for the state
    public String yourCity;
    public String yourSkills;

    public String yourSchools;
    public String yourTitle;


  /**
   * Defaults to true on each new instance and is not read from the User.
   */
  public   boolean isSocialMapping=true;

    private static SMdata sMdata;

    /**
     * Always creates a new instance and overwrites the static one, so a direct call discards any
     * unsaved edits.
     */
    static SMdata generateSMdata() {
        sMdata = new SMdata();
        User user = OldIxroDex.getApplication().getCurrentUser();
        sMdata.companyName = user.getCompany();
        sMdata.companySize_code = user.getCompanySize();
        sMdata.comoanyIndustry_code = user.getCompanyIndustry();
        sMdata.yourCountryCode = user.getLocation();
        sMdata.countryFileName = user.getCountryFileName();
        sMdata.yourTitle = user.getTitle();
        sMdata.yourStateCode = user.getState();
        sMdata.yourCity = user.getCity();
        sMdata.yourSkills = user.getSkills();
        sMdata.yourSchools = user.getSchools();

        return sMdata;
    }

    /**
     * Created lazily and never refreshed afterwards, so later changes to the User are not picked
     * up here.
     */
    public static SMdata getSMdata() {
        if (sMdata == null) {
            sMdata = generateSMdata();
        }
        return sMdata;
    }

    /**
     * Parallel arrays: sizeName[i] is the display name for sizeCode[i].
     */
    private static String[] sizeCode;
    private static String[] sizeName;

    /**
     * Returns "" for a null code or for no match. The lookup is a linear scan; if sizeCode[3]
     * equals the code, sizeName[3] is returned.
     */
    public static String getCompanySizeName(String code, Context ctx) {
        if (code == null) {
            return "";
        }
        if (sizeCode == null || sizeName == null) {
            SMdata.loadDatafromPlist(ctx);
        }

        for (int i = 0; i < sizeCode.length; i++) {
            if (sizeCode[i].equals(code)) {
                return sizeName[i];
            }
        }
        return "";
    }



    private static String[] industryCode;
    private static String[] industryName;

    /**
     * Works the same way as getCompanySizeName, but over the industry arrays.
     */
    public static String getCompanyIndustryName(String code, Context ctx){
        if(code==null){
            return "";
        }
        if(industryCode==null || industryName==null){
            SMdata.loadIndustryDatafromPlist(ctx);
        }

        for (int i=0;i<industryCode.length;i++){
            if(industryCode[i].equals(code)){
                return industryName[i];
            }
        }
        return  "";
    }

   /**
    * The plist root must be an array of dicts, each with "code" and "name" entries. An IOException
    * returns early and leaves both arrays null.
    */
   private static void loadDatafromPlist(Context ctx){

       PListXMLParser parser = new PListXMLParser();
       parser.setHandler(new PListXMLHandler());
       try {
           parser.parse(ctx.getAssets().open("socialMapping/LinkedInCompanySizeCode.plist"));
       } catch (IllegalStateException e) {
            e.printStackTrace();
       } catch (IOException e) {
            e.printStackTrace();
            return;
       }

       PListXMLHandler handler = (PListXMLHandler) parser.getHandler();
       Array root = (Array) handler.getPlist().getRootElement();

       int length=root.size();

       // Both arrays are sized to the number of entries in the root array, which keeps their
       // indexes in step.
       sizeCode=new String[length];
       sizeName=new String[length];
       for (int i=0;i<length;i++){
           Dict dict=(Dict)root.get(i);
           String code=dict.getConfiguration("code").getValue();
           String name=dict.getConfiguration("name").getValue();


           sizeCode[i]=code;
           sizeName[i]=name;

       }

    }

    /**
     * The same format and parse steps as loadDatafromPlist, but reading the industry asset into
     * the industry arrays.
     */
    private static void loadIndustryDatafromPlist(Context ctx){


        PListXMLParser parser = new PListXMLParser();
        parser.setHandler(new PListXMLHandler());
        try {
            parser.parse(ctx.getAssets().open("socialMapping/LinkedInIndustryCode.plist"));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        PListXMLHandler handler = (PListXMLHandler) parser.getHandler();
        Array root = (Array) handler.getPlist().getRootElement();

        int length=root.size();

        industryCode=new String[length];
        industryName=new String[length];
        for (int i=0;i<length;i++){
            Dict dict=(Dict)root.get(i);
            String code=dict.getConfiguration("code").getValue();
            String name=dict.getConfiguration("name").getValue();

            industryCode[i]=code;
            industryName[i]=name;

        }


    }

    public static String getCountryNameByCode(Context ctx, String code) {



        // Reads socialMapping/countries.json and, as a side effect, updates countryfileNameCache.
        return getTatgetName(ctx, "countries", code);

    }


    /**
     * Set only as a side effect of getTatgetName. It holds the "filename" of the last matched
     * country entry.
     */
    private static String countryfileNameCache;

    /**
     * Returns "" when no country lookup has yet recorded a file name. If the last matched country
     * had the filename "abc", the states are read from socialMapping/countries/abc.json.
     */
    public static String getStateNameByCode(Context ctx, String code) {
        String stateName = "";
        if (countryfileNameCache != null) {
            String fileName = "countries/"+countryfileNameCache;
            stateName = getTatgetName(ctx, fileName, code);
        }
        return stateName;

    }

    /**
     * targetCol is a path under socialMapping/ without the extension. Returns null when nothing
     * matches or the file cannot be parsed. Only country lookups that read an entry rewrite
     * countryfileNameCache.
     */
    @Nullable
    private static String getTatgetName(Context ctx, String targetCol, String code) {
        String fileName = "socialMapping/" + targetCol + ".json";
        // The asset is loaded and parsed again on every call; nothing from it is cached.
        String jsonStr = JsonUtils.loadJSONFromAsset(ctx, fileName);
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject cellJson = jsonArray.getJSONObject(i);
                String name = cellJson.optString("name");
                String code0 = cellJson.optString("code");
                if ("countries".equals(targetCol)) countryfileNameCache=null;// cleared so a lookup without a match leaves no stale file name
                // Codes are compared as exact strings. A missing "code" gives "" through
                // optString, so an empty code can match an entry that has none.
                if (code0.equals(code)) {
                    if ("countries".equals(targetCol)) countryfileNameCache = cellJson.optString("filename");
                    return name;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
