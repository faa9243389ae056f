/*
 * Supplies the preference key under which a cache stores its value.
 */
package app.teacher.code.modules.main.cache;

public interface CacheKeySource {

    String getKey();

}
