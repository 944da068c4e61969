package pellara.widget.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.v6.data.response.ConfigRes;
import com.v6.utils.CXGlobalTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The address rules the log-in rests on: what is an e-mail, and which e-mails sign in through SSO. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void emailNeedsANameADomainAndATopLevelDomain() {
        Validator v = new Validator();
        assertTrue(v.isEmail("alice@example.com"));
        assertTrue(v.isEmail(" first.last+tag@mail.example.org "));
        assertFalse(v.isEmail("alice@example"));
        assertFalse(v.isEmail("alice.example.com"));
        assertFalse(v.isEmail("alice@-example.com"));
        assertFalse(v.isEmail(""));
    }

    @Test
    public void ssoEmailFollowsTheConfiguredSuffixes() {
        Validator v = new Validator();
        assertFalse(v.isSSOEmail("erin@sso.example"));

        ConfigRes config = new ConfigRes();
        config.ssoSubffix = Collections.singletonList("@sso.example");
        CXGlobalTools.INSTANCE.updateConfig(config);
        assertTrue(v.isSSOEmail("Erin@SSO.example"));
        assertFalse(v.isSSOEmail("erin@example.com"));
    }
}
