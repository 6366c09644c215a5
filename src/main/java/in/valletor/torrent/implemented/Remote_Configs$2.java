/*
 * Subclasses TypeToken so Gson can recover int[] as the target type when parsing JSON.
 */
package in.valletor.torrent.implemented;

import com.google.gson.reflect.TypeToken;

class Remote_Configs$2 extends TypeToken<int[]> {
};
