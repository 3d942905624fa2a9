/*
 * Checks how MatrixHelper reads ad-matrix settings from a template's single AdInfo. Template ids
 * set on the per-slot info objects in adDataV2 are matched against the styles' template list to
 * give URLs. Delay times come from the templateDataList entry with the same id. Shake acceleration
 * and the interaction-card check read nested interaction and base-info fields. Each test fills the
 * shared AdInfo by direct field writes before calling the static helpers, so the order of writes
 * within a test decides what each assertion sees.
 */
package com.kwad.sdk.core.response.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixHelperTest {
    private final AdTemplate template = new AdTemplate();
    private final AdInfo adInfo = new AdInfo();
    /**
     * data is the adDataV2 object inside adInfo, and the template holds adInfo, so writes through
     * data are what the helper reads.
     */
    private final AdMatrixInfo.AdDataV2 data = adInfo.adMatrixInfo.adDataV2;

    {
        // JUnit builds a new instance for every test, so this initializer gives each test a fresh
        // template holding exactly this one AdInfo, and no state carries over between tests.
        template.adInfoList.add(adInfo);
    }

    /**
     * Appends an id and URL pair to the styles' template list; the tests always use distinct ids.
     */
    private void addTemplate(String id, String url) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
        matrixTemplate.templateId = id;
        matrixTemplate.templateUrl = url;
        adInfo.adMatrixInfo.styles.templateList.add(matrixTemplate);
    }

    @Test
    public void matchingTemplateIdGivesItsUrl() {
        addTemplate("t1", "https://x/feed");
        addTemplate("t2", "https://x/bar");
        data.feedInfo.templateId = "t1";
        data.actionBarInfo.templateId = "t2";
        // "none" matches no added template, so the end-card URL comes back as the empty string and
        // hasEndCardUrl is false.
        data.endCardInfo.templateId = "none";
        assertEquals("https://x/feed", MatrixHelper.getFeedCardUrl(template));
        assertEquals("https://x/bar", MatrixHelper.getActionBarUrl(template));
        assertTrue(MatrixHelper.hasActionBarUrl(template));
        assertEquals("", MatrixHelper.getEndCardUrl(template));
        assertFalse(MatrixHelper.hasEndCardUrl(template));
        // With no template id on rewardWatchOnceInfo, this getter gives null, not the empty string
        // that the end-card getter gave above.
        assertNull(MatrixHelper.getRewardWatchOnceUrl(template));
        // Two slots may share a template id: reusing "t1" gives the feed card's URL.
        data.rewardWatchOnceInfo.templateId = "t1";
        assertEquals("https://x/feed", MatrixHelper.getRewardWatchOnceUrl(template));

        // A template with no AdInfo in its list still yields "" instead of throwing.
        assertEquals("", MatrixHelper.getFeedCardUrl(new AdTemplate()));
    }

    @Test
    public void delayComesFromTemplateDataList() {
        // The delay is found by matching bottomBannerInfo's id against the ids in
        // templateDataList, not by position. "b" is the second entry, so 2500 is returned, not
        // 100.
        data.bottomBannerInfo.templateId = "b";
        AdMatrixInfo.TemplateData other = new AdMatrixInfo.TemplateData();
        other.templateId = "a";
        other.templateDelayTime = 100;
        AdMatrixInfo.TemplateData banner = new AdMatrixInfo.TemplateData();
        banner.templateId = "b";
        banner.templateDelayTime = 2500;
        data.templateDataList.add(other);
        data.templateDataList.add(banner);
        assertEquals(2500L, MatrixHelper.getBottomBannerDelayTime(template));
        // The action bar has no template id that matches an entry, so its delay is 0.
        assertEquals(0L, MatrixHelper.getActionBarDelayTime(template));
    }

    @Test
    public void interstitialAccelerationFallsBackToSeven() {
        // With no acceleration set, 7 is returned; once 12 is set, that value wins. A delta of 0
        // demands exact floats.
        assertEquals(7f, MatrixHelper.getInterstitialShakeAcceleration(template), 0f);
        data.interstitialCardInfo.interactionInfo.shakeInfo.acceleration = 12;
        assertEquals(12f, MatrixHelper.getInterstitialShakeAcceleration(template), 0f);
    }

    @Test
    public void splashAccelerationFromParsedJson() throws Exception {
        // Going through parseJson also covers its mapping of the nested interactionInfo and
        // shakeInfo keys. interactiveStyle 3 makes both the style-3 check and the shake-click
        // check true, and those two take the AdInfo rather than the template.
        data.splashInfo.parseJson(new JSONObject(
                "{\"interactionInfo\":{\"interactiveStyle\":3,\"shakeInfo\":{\"acceleration\":15}}}"));
        assertEquals(15f, MatrixHelper.getSplashShakeAcceleration(template), 0f);
        assertTrue(MatrixHelper.isSplashInteractiveStyle3(adInfo));
        assertTrue(MatrixHelper.isSplashShakeClickEnabled(adInfo));
    }

    @Test
    public void interactionCardGates() {
        addTemplate("i", "https://x/interaction");
        data.interactionInfo.templateId = "i";
        adInfo.adBaseInfo.adAttributeType = 1;
        adInfo.adBaseInfo.downloadAd = true;
        // Template match, attribute type 1 and downloadAd are all set, but with no mAdScene the
        // card is refused.
        assertFalse(MatrixHelper.canShowInteractionCard(template));

        template.mAdScene = new SceneImpl();
        template.mAdScene.adStyle = 2;
        // adStyle 2 passes and adStyle 4 fails. The later cases keep adStyle 1, whose result on
        // its own is not asserted. They then turn off downloadAd, then change adAttributeType,
        // then break the template match, and each one gives false.
        assertTrue(MatrixHelper.canShowInteractionCard(template));

        template.mAdScene.adStyle = 4;
        assertFalse(MatrixHelper.canShowInteractionCard(template));
        template.mAdScene.adStyle = 1;
        adInfo.adBaseInfo.downloadAd = false;
        assertFalse(MatrixHelper.canShowInteractionCard(template));
        adInfo.adBaseInfo.downloadAd = true;
        adInfo.adBaseInfo.adAttributeType = 2;
        assertFalse(MatrixHelper.canShowInteractionCard(template));
        adInfo.adBaseInfo.adAttributeType = 1;
        data.interactionInfo.templateId = "other";
        assertFalse(MatrixHelper.canShowInteractionCard(template));
    }
}
