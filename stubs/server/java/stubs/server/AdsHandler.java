// Stand-in replacement for the app's backend: the ads server (com.mirobex), which has no ads to give.
package stubs.server;

/**
 * pullList answers {code:1, data:{spaceId, period, adList}} with the ads of the "ads" collection
 * whose spaceId matches (T10101 splash, T10201 home banner, T10203 read-plan banner, T10301 pop-up).
 * The seed holds none, so the app's ad code runs and shows nothing.
 */
public final class AdsHandler implements Routes.Part {
    @Override
    public void register(Routes r) {
        r.add(Hosts.ADS, "basicapi-server/ad/ul/pullList", this::pullList);
    }

    Object pullList(Req q) {
        String space = q.param("spaceId", "");
        return Reply.ok(State.rec("spaceId", space, "period", "", "adList", q.state.where("ads", "spaceId", space)));
    }
}
