package com.nortalin.dqty.ui.game.detailsV5;

import java.util.Map;

public class MatchFlagUtil {

    // true only when the map holds the value 1 for the key
    public static boolean isFlagSet(Map<String, Integer> map ,String key){

        if(map == null){
            return false;
        }
        Integer value = map.get(key);
        if(value == null){
            return false;
        }


        // The Integer is unboxed here, so 0, 2 or any value other than 1 gives false.
        if(value == 1) {
            return true;
        }else{
            return false;
        }
    }


}
