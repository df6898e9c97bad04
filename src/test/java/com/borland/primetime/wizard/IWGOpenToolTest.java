/*
 * Loads the plug-in as the IDE would, finds its wizard action among those registered with
 * WizardManager, creates the wizard, shows it on an empty host and checks the titles of the wizard
 * and its first page. The test sits in the wizard package because WizardAction.createWizard is
 * protected.
 */
package com.borland.primetime.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.lantero.iwg.jbuilder.IWGOpenTool;
import de.lantero.iwg.jbuilder.IWGOpenToolWizard;

import java.util.Arrays;

import org.junit.Test;

/**
 * Takes the IDE's side, in its wizard package: loads the plug-in and runs its wizard.
 */
public class IWGOpenToolTest
{
    @Test
    public void registeredActionRunsTheWizard() throws Exception {
        // Registration has to come first: WizardManager only lists actions that open tools have
        // added.
        IWGOpenTool.initOpenTool((byte)4, (byte)0);
        WizardAction action = IWGOpenToolWizard.WIZARD_IWGOpenTool;
        // Membership is checked rather than a position, since WizardManager's list is static and
        // may already hold actions registered earlier in the same JVM.
        assertTrue(Arrays.asList(WizardManager.getWizardActions()).contains(action));

        BasicWizard wizard = (BasicWizard)action.createWizard();
        // WizardHost declares no methods, so an empty anonymous class is enough, and invokeWizard
        // returns the first page added.
        WizardPage page = wizard.invokeWizard(new WizardHost() {});
        assertEquals("Create Interface Wrapper", wizard.getWizardTitle());
        assertEquals("create interface wrapper class", page.getPageTitle());
        // Passes only if the page raises no VetoException.
        page.checkPage();
    }
}
