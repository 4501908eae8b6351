/*
 * Tests the web-service client classes against ServiceStub serving a per-test copy of the data
 * folder, with some files rewritten or deleted first. The tests check how XML answers become
 * objects or text. They also check that a failed request, whether from a missing call file or a
 * stopped server, yields empty results rather than an exception.
 */
package main.corporateserve.yashvirsingh.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import main.corporateserve.yashvirsingh.alldata.GetCategoryDataCollection;
import main.corporateserve.yashvirsingh.alldata.UpdateComplaintDataCollection;
import main.corporateserve.yashvirsingh.corporateserve.AppFixture;
import servicestub.ServiceStub;

@RunWith(RobolectricTestRunner.class)
public class WebServiceClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fieldsAreReadByNameAnAbsentOneAsNullAndAnEmptyOneAsEmpty() throws Exception {
        File data = AppFixture.copyServiceData(folder.getRoot());
        // The file has one header field. "A & B" travels escaped and comes back decoded, the
        // absent description reads as null, and the tab-only row gives an empty element, read as
        // "".
        Files.write(new File(data, "GetCategory.tsv").toPath(), "Category_x0020_Code\nA & B\n\t\n".getBytes());
        ServiceStub service = AppFixture.startService(data);
        try {
            ArrayList<GetCategoryDataCollection> categories = new GetCategory().remotereq();
            assertEquals("A & B", categories.get(0).getCategory_x0020_Code());
            assertNull(categories.get(0).getCategory_x0020_Description());
            assertEquals("", categories.get(1).getCategory_x0020_Code());

            // The service returns only ENG002's rows, three here. The second row's spare items are
            // empty, hence the trailing space.
            ArrayList<UpdateComplaintDataCollection> complaints = new GetUpdateComplaint().remotereq("AsgCodePar", "Complete", null, "ENG002");
            assertEquals(3, complaints.size());
            assertEquals("TKT2002 Class 5 Panel to be replaced ", complaints.get(1).getTicketID() + " "
                    + complaints.get(1).getClassVr() + " " + complaints.get(1).getLastActionTaken() + " " + complaints.get(1).getSpareItems());
            assertEquals("ENG001,Ravi Kumar,Delhi,North,9810000001,ravi.kumar@example.com,Engineer",
                    new GetDataSetLogin().remotereq("ravi", "ravi@123"));
        } finally {
            service.stop();
        }
    }

    @Test
    public void aFailedRequestGivesAnEmptyListOrAnEmptyText() throws Exception {
        File data = AppFixture.copyServiceData(folder.getRoot());
        // With no GetModel file the service answers 404, and once it is stopped the requests
        // cannot connect. Both cases give an empty list, and the login call gives an empty string.
        new File(data, "GetModel.tsv").delete();
        ServiceStub service = AppFixture.startService(data);
        assertTrue(new GetModel().remotereq().isEmpty());
        service.stop();
        assertTrue(new GetCategory().remotereq().isEmpty());
        assertEquals("", new GetDataSetLogin().remotereq("ravi", "ravi@123"));
    }
}
