// Stand-in replacement for the app's backend: the route table every part's handler registers in.
package stubs.server;

import java.util.HashMap;
import java.util.Map;

/** Maps (group, path) to a handler. One part = one handler class = one line in {@link #registerAll}. */
public final class Routes {

    /** One endpoint: reads the request, returns the body (a Map/List/bean turned into JSON, or a String sent as is). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A part of the app: registers its endpoints. */
    public interface Part {
        void register(Routes routes);
    }

    /** The route table: add one line per part. */
    static void registerAll(Routes r) {
        new UserHandler().register(r);
        new AdsHandler().register(r);
        new RegisterHandler().register(r);
        new ClassHandler().register(r);
        new CheckHandler().register(r);
        new MineHandler().register(r);
        new MainHandler().register(r);
        new BookHandler().register(r);
        new LessonHandler().register(r);
        new WalletHandler().register(r);
        new QuestionHandler().register(r);
        new ArrangeHandler().register(r);
        new QuizHandler().register(r);
        new SubjectHandler().register(r);
    }

    private final Map<String, Handler> table = new HashMap<>();

    /** Registers a teacher-backend endpoint (any of the API hosts). The path is as in the Retrofit annotation. */
    public void api(String path, Handler h) {
        add(Hosts.API, path, h);
    }

    public void add(String group, String path, Handler h) {
        String key = group + " " + norm(path);
        if (table.put(key, h) != null) throw new IllegalStateException("route registered twice: " + key);
    }

    Handler find(String group, String path) {
        return table.get(group + " " + norm(path));
    }

    /** "/a//b/" and "a/b" are the same route. */
    static String norm(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }
}
