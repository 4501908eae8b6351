package main.corporateserve.yashvirsingh.webservice;

/**
 * The service's login call. A good sign-in answers the seven session values joined by commas;
 * anything else is a refusal text, and a failed request gives "".
 */
public class GetDataSetLogin {

    public String remotereq(String userName, String password) {
        // UserName and Password must match the service's parameter names exactly, case included.
        return WebServiceClient.requestString("GetDataSetLogin", "UserName", userName, "Password", password);
    }
}
