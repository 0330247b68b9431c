/*
 * Keeps the user's patient profiles as a list stored as a JSON array through LocalDataStore, and
 * tracks one of them as the selected profile. Fetch, add, edit and delete requests go out through
 * getScheduler. The callback classes then apply the server's answer locally through
 * setPatientProfiles, addProfileLocally or removeProfileLocally before notifying listeners. The
 * selection survives refreshes because setPatientProfiles copies the previously selected id onto
 * the new list.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.request.DeletePatientProfileRequest;
import comm.cchong.BloodAssistant.net.request.PatientProfileRequest;
import comm.cchong.BloodAssistant.net.request.PatientProfileRequest2;

public final class PatientProfileManager extends
		LocalDataStore<ArrayList<PatientInfo> > {
    private static PatientProfileManager sManager = null;
    
    /**
     * Matches on patient id: a known id has its fields copied into the existing object and keeps
     * its selection state. An unknown id is appended and becomes the only selected profile, so
     * with ids 1 and 2 and 2 selected, adding 3 deselects 2 and selects 3.
     */
    final void addProfileLocally(PatientInfo newPatient) {
        ArrayList<PatientInfo> patients = getLocalData();
        boolean contains = false;
        if (patients != null && patients.size() > 0) {
            for (PatientInfo patient : patients) {
                if (newPatient.getPatientId() == patient.getPatientId()) {
                    patient.setPatientAge(newPatient.getPatientAge());
                    patient.setBirthday(newPatient.getBirthday());
                    patient.setPatientId(newPatient.getPatientId());
                    patient.setPatientName(newPatient.getPatientName());
                    patient.setGender(newPatient.getGender());
                    patient.setInfoType(newPatient.getInfoType());
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            if (patients == null) {
                patients = new ArrayList<PatientInfo>();
            } else {
                for (PatientInfo patient : patients) {
                    patient.setIsSelected(false);
                }
            }
            patients.add(newPatient);
            newPatient.setIsSelected(true);
        }
        // The list goes back to the store even after an in-place update, because the matched
        // object was changed directly.
        setLocalData(patients);
    }

    public static PatientProfileManager getInstance() {
        if (sManager == null) {
            sManager = new PatientProfileManager();
        }
        return sManager;
    }
    
    /**
     * Removes the first profile with the given id; if none matches, nothing is written back.
     */
    final void removeProfileLocally(int patientId) {
        ArrayList<PatientInfo> patients = getLocalData();
        boolean removed = false;
        if (patients != null && patients.size() > 0) {
            for (int i = 0; i < patients.size(); i++) {
                if (patientId == patients.get(i).getPatientId()) {
                    patients.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        if (removed) {
            setLocalData(patients);
        }
    }

    public final void addPatientInfo(Context context, String patientName, String patientBirthday, String patientGender, int patientAge, PatientOperationListener callback) {
        // -1 marks a new patient
        modifyPatientInfo(context, -1, patientName, patientBirthday, patientGender, patientAge, callback);
    }

	@Override
    final protected String getDataFileName() {
        return "PatientProfileManager";
    }

	@Override
    final protected ArrayList<PatientInfo> localDataFromString(String data) {
        // Malformed JSON is swallowed, so the profiles parsed before the error are returned,
        // possibly an empty list.
        ArrayList<PatientInfo> profiles = new ArrayList<PatientInfo>();
        try {
            JSONArray ja = new JSONArray(data);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject obj = ja.getJSONObject(i);
                PatientInfo item = new PatientInfo();
                item.fromJSONObject(obj);
                profiles.add(item);
            }
        } catch (Exception e) {
        }
        return profiles;
    }

	@Override
    final protected String localDataToString(ArrayList<PatientInfo> obj) {
        final JSONArray array = new JSONArray();

        // obj must not be null, because the loop reads it without a check.
        for (PatientInfo info : obj) {
            array.put(info.toJSONObject());
        }
        return array.toString();
    }

	@Override
	public final void getRemoteData(Context c, RemoteDataListener listener) {
        // The reply is stored and forwarded to listener by PatientListCallback.
        getScheduler(c).sendOperation(new PatientProfileRequest2(new PatientListCallback(this, listener)));

	}
	
    /**
     * Returns the first profile marked selected, or null when none is selected or nothing is
     * stored.
     */
    public final PatientInfo getSelectedPatientProfile() {
        ArrayList<PatientInfo> patients = getLocalData();
        if (patients != null) {
            for (PatientInfo patient : patients) {
                if (patient.isIsSelected()) {
                    return patient;
                }
            }
        }
        return null;
    }
	
    public final void modifyPatientInfo(Context context, int patientId, String patientName, String patientBirthday, String patientGender, int patientAge, PatientOperationListener callback) {
        // The server's returned profile is merged locally by PatientModifyCallback; nothing
        // changes locally before the reply.
        getScheduler(context).sendOperation(new PatientProfileRequest(patientId,patientName, patientBirthday, patientGender, patientAge, new PatientModifyCallback(this, callback)));
    }

    public final void removePatientInfo(Context context, int patientId, PatientOperationListener callback) {
        // The local entry is removed only after the server confirms. callback must be non-null,
        // because PatientRemoveCallback calls it without a check.
        getScheduler(context).sendOperation(new DeletePatientProfileRequest(patientId, new PatientRemoveCallback(this, patientId, callback)));
    }

    public final void setPatientProfiles(ArrayList<PatientInfo> profiles) {
        ArrayList<PatientInfo> old = getLocalData();
        // -1 means no profile was selected before the refresh.
        int selectedId = -1;
        if (old != null) {
            for (PatientInfo patient : old) {
                if (patient.isIsSelected()) {
                    selectedId = patient.getPatientId();
                    break;
                }
            }
        }
        // With a previous selection, only the matching id stays selected: if old id 5 was selected
        // and the new ids are 3, 5 and 7, only 5 is selected. If 5 is absent, none is. Without a
        // previous selection the flags stay as received.
        if (selectedId != -1) {
            for (PatientInfo patient : profiles) {
                patient.setIsSelected(patient.getPatientId() == selectedId);
            }
        }
        setLocalData(profiles);
    }
    
    /**
     * Selects the matching id and clears every other profile, so an unknown id leaves none
     * selected; the list is written back even when it is null.
     */
    public final void setSelected(int patientId) {
        ArrayList<PatientInfo> patients = getLocalData();
        if (patients != null) {
            for (PatientInfo patient : patients) {
                if (patient.getPatientId() == patientId) {
                    patient.setIsSelected(true);
                } else {
                    patient.setIsSelected(false);
                }
            }
        }
        
        setLocalData(patients);
    }
}
