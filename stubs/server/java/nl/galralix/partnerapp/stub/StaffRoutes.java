// Part of the partner API stand-in (see PartnerApiStub): a company's connection code (shown as a QR
// code to employees), linking an account to a company by that code (a wrong code is refused), and
// the company's employees (listed, or removed).
package nl.galralix.partnerapp.stub;

import static nl.galralix.partnerapp.stub.PartnerApiStub.error;
import static nl.galralix.partnerapp.stub.PartnerApiStub.json;
import static nl.galralix.partnerapp.stub.ScanRoutes.company;
import static nl.galralix.partnerapp.stub.ScanRoutes.notYours;
import static nl.galralix.partnerapp.stub.ScanRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

import nl.galralix.partnerapp.stub.PartnerApiStub.Answer;
import nl.galralix.partnerapp.stub.PartnerApiStub.Request;

public final class StaffRoutes {

    private StaffRoutes() {
    }

    static void register(PartnerApiStub api) {
        // The company's code (made on first request), for its partners only (ConnectionModel).
        api.secured("GET", "company/{company}/connection/", request -> {
            JsonObject company = company(api, request, true);
            if (company == null) return notYours();
            JsonObject connection = api.find("connections", "company", text(company, "id"));
            if (connection == null) {
                connection = new JsonObject();
                connection.add("company", company.get("id"));
                connection.addProperty("code", "JOIN-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                api.list("connections").add(connection);
            }
            JsonObject answer = new JsonObject();
            answer.add("code", connection.get("code"));
            return json(answer);
        });
        api.secured("GET", "account/connection/{code}/", request -> link(api, request));
        api.secured("GET", "company/{company}/employee/", request -> {
            JsonObject company = company(api, request, true);
            return company == null ? notYours() : json(employees(api, company));
        });
        api.secured("DELETE", "company/{company}/employee/{employee}/", request -> {
            JsonObject company = company(api, request, true);
            if (company == null) return notYours();
            if (!company.getAsJsonArray("employees").remove(new JsonPrimitive(request.param("employee")))) {
                return error(404, "employeeNotFound", "Unknown employee", "This person does not work for " + text(company, "name") + ".");
            }
            return json(employees(api, company));
        });
    }

    /** Makes the account an employee of the code's company; the notification welcomes it. */
    private static Answer link(PartnerApiStub api, Request request) {
        JsonObject connection = api.find("connections", "code", request.param("code"));
        if (connection == null) {
            return error(404, "connectionNotFound", "Unknown QR code", "This QR code does not belong to a company. Ask your employer for the right code.");
        }
        JsonObject company = api.find("companies", "id", text(connection, "company"));
        JsonObject account = request.account();
        if (!company.getAsJsonArray("employees").contains(account.get("id"))) {
            company.getAsJsonArray("employees").add(account.get("id"));
        }
        JsonArray types = account.getAsJsonArray("types");
        types.remove(new JsonPrimitive("consumer"));
        if (!types.contains(new JsonPrimitive("employee"))) types.add("employee");

        JsonObject notification = new JsonObject();
        notification.addProperty("title", "Welcome to " + text(company, "name"));
        notification.addProperty("message", "Your account is now linked to " + text(company, "name") + ". You can scan its vouchers.");
        JsonArray notifications = new JsonArray();
        notifications.add(notification);
        JsonObject embedded = new JsonObject();
        embedded.add("notifications", notifications);
        JsonObject answer = new JsonObject();
        answer.add("code", connection.get("code"));
        answer.add("_embedded", embedded);
        return json(answer);
    }

    /** The company's employees as accounts without their password (EmployeeResponse). */
    private static JsonObject employees(PartnerApiStub api, JsonObject company) {
        JsonArray employees = new JsonArray();
        for (JsonElement id : company.getAsJsonArray("employees")) {
            JsonObject employee = api.find("accounts", "id", id.getAsString()).deepCopy();
            employee.remove("password");
            employees.add(employee);
        }
        JsonObject embedded = new JsonObject();
        embedded.add("employee", employees);
        JsonObject answer = new JsonObject();
        answer.add("_embedded", embedded);
        return answer;
    }
}
