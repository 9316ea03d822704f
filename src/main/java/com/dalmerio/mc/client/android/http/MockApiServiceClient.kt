/*
 * Stands in for the network client by answering every ApiServiceClient call locally. login and
 * getSettings deserialize an embedded JSON session with Gson, listCurrentUserSchedule deserializes
 * an embedded list of two routes, and the send, logout and route-update calls echo their input or
 * report success. No state is kept between calls: each parse creates a new Gson and new model
 * objects, so callers may change what they receive, and the methods may be called in any order,
 * such as listing the schedule before logging in. The JSON is parsed when a method is invoked, not
 * when its source is subscribed, so a malformed edit to the embedded text throws from the call
 * itself rather than arriving through onError.
 */
package com.dalmerio.mc.client.android.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord
import com.dalmerio.mc.client.android.http.model.AccountSettings
import com.dalmerio.mc.client.android.http.model.DriverReport
import com.dalmerio.mc.client.android.http.model.OrderActionResult
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.http.model.Route
import com.dalmerio.mc.client.android.http.model.Session
import com.dalmerio.mc.client.android.http.model.TelemetryRecord

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Offline [ApiServiceClient] that answers with canned demo data.
 * The attachment and account settings calls return sources that never emit.
 */
class MockApiServiceClient() : ApiServiceClient{
    /**
     * Reports the submitted points back unchanged, as though the route had been accepted exactly
     * as sent. Nothing is recalculated, so any ordering or timing the caller put into the points
     * comes straight back.
     */
    override fun updateRoute(points: MutableList<Point>): Observable<MutableList<Point>> {
        // Observable.just keeps the reference it is given, so the emitted list is the caller's own
        // instance, not a copy. An empty list is emitted as it is, followed by completion, and is
        // not treated as an error.
        return Observable.just(points);
    }

    override fun getAccountSettings(): Observable<AccountSettings> {
        // An empty create body never calls onNext, onComplete or onError, so a subscriber waits
        // until it is disposed. Operators that need a value or completion, such as blockingFirst,
        // toList or zip with another source, never finish unless the caller adds a timeout.
        return Observable.create {  }
    }

    /**
     * All seven parameters are ignored, including the multipart file part, so nothing is read from
     * it and no attachment entity is built from the comment, names, date or thumbnail flag.
     */
    override fun uploadAttachment(
        orderReference: String?,
        xPhotoComment: String?,
        xOrderAttachVisualName: String?,
        xOrderAttachName: String?,
        xPhotoDate: String?,
        xPhotoThumb: Boolean?,
        filePart: okhttp3.MultipartBody.Part?
    ): Single<AttachmentEntity> {
        // Like the account settings source, this Single never succeeds or fails, so anything
        // chained after the upload with flatMap, map or a subscribe callback never runs.
        return Single.create {  }
    }

    /**
     * Both references are ignored, and nothing is removed anywhere, because this client holds no
     * attachment data.
     */
    override fun deleteAttachment(
        orderReference: String?,
        attachmentReference: String?
    ): Single<Boolean> {
        // Neither true nor false is ever delivered. A caller that waits for the Boolean before it
        // acts on a deleted attachment therefore never acts, and error handlers are never reached
        // either.
        return Single.create {  }
    }

    /**
     * The new comment text is discarded along with both references. No stored attachment exists
     * here to receive it.
     */
    override fun updateComment(
        orderReference: String?,
        attachmentReference: String?,
        xPhotoComment: String?
    ): Single<AttachmentEntity> {
        // Never emits an AttachmentEntity or an error, so a caller that waits for the updated
        // entity keeps waiting until it disposes the subscription.
        return Single.create {  }
    }

    /**
     * loginRecord is not read, so any credentials, including empty ones, produce the same demo
     * session and login cannot fail.
     */
    override fun login(loginRecord: LoginRecord): Observable<Session> {
        // Each lifeCycle entry is a triple of current status, action and resulting status. For
        // example, COMMITTED with PICKUP_ON_MOVE_ACTION gives PICKUP_ON_MOVE, the chain then runs
        // through ARRIVED, STARTED, FINISHED and DEPARTED, and DONE from PICKUP_DEPARTED gives
        // CLOSED. The delivery chain has the same shape. SUSPENDED can resume through either
        // ON_MOVE action or go to FAILED. Every config value is a JSON string, even flags such as
        // "true" and counts such as "7", so readers must convert them. The cancelReasons ids run
        // from "0" to "8", also as strings. getSettings parses matching text, so an edit here must
        // be copied there to keep the two sessions alike.
        return Observable.just(Gson().fromJson("""{
  "sessionId" : "00000000-0000-0000-0000-000000000000",
  "userName" : "DemoDriver",
  "driverReference" : "dd855e6b8268490bae25d366f590d504",
  "roles" : [ "performer" ],
  "account" : {
    "reference" : "demobeta",
    "name" : "Demo",
    "globalId" : "b49c10f747074bd99d58fd3eac8b53be",
    "lifeCycle" : [ {
      "status" : "DETAILS_SENDING",
      "actionName" : "COMMITTED",
      "nextStatus" : "COMMITTED"
    }, {
      "status" : "DETAILS_SENDING",
      "actionName" : "DETAILS_SENT",
      "nextStatus" : "DETAILS_SENT"
    }, {
      "status" : "DETAILS_SENT",
      "actionName" : "COMMITTED",
      "nextStatus" : "COMMITTED"
    }, {
      "status" : "DETAILS_SENT",
      "actionName" : "DECLINE",
      "nextStatus" : "FAILED"
    }, {
      "status" : "SUSPENDED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "COMMITTED",
      "actionName" : "PICKUP_ON_MOVE_ACTION",
      "nextStatus" : "PICKUP_ON_MOVE"
    }, {
      "status" : "PICKUP_ON_MOVE",
      "actionName" : "PICKUP_ARRIVED_ACTION",
      "nextStatus" : "PICKUP_ARRIVED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "PICKUP_STARTED_ACTION",
      "nextStatus" : "PICKUP_STARTED"
    }, {
      "status" : "PICKUP_STARTED",
      "actionName" : "PICKUP_FINISHED_ACTION",
      "nextStatus" : "PICKUP_FINISHED"
    }, {
      "status" : "PICKUP_FINISHED",
      "actionName" : "PICKUP_DEPARTED_ACTION",
      "nextStatus" : "PICKUP_DEPARTED"
    }, {
      "status" : "PICKUP_DEPARTED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "PICKUP_FINISHED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "PICKUP_ON_MOVE",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_STARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_FINISHED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_DEPARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_ON_MOVE",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "PICKUP_STARTED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "SUSPENDED",
      "actionName" : "PICKUP_ON_MOVE_ACTION",
      "nextStatus" : "PICKUP_ON_MOVE"
    }, {
      "status" : "COMMITTED",
      "actionName" : "DELIVERY_ON_MOVE_ACTION",
      "nextStatus" : "DELIVERY_ON_MOVE"
    }, {
      "status" : "DELIVERY_ON_MOVE",
      "actionName" : "DELIVERY_ARRIVED_ACTION",
      "nextStatus" : "DELIVERY_ARRIVED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "DELIVERY_STARTED_ACTION",
      "nextStatus" : "DELIVERY_STARTED"
    }, {
      "status" : "DELIVERY_STARTED",
      "actionName" : "DELIVERY_FINISHED_ACTION",
      "nextStatus" : "DELIVERY_FINISHED"
    }, {
      "status" : "DELIVERY_FINISHED",
      "actionName" : "DELIVERY_DEPARTED_ACTION",
      "nextStatus" : "DELIVERY_DEPARTED"
    }, {
      "status" : "DELIVERY_DEPARTED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "DELIVERY_FINISHED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "DELIVERY_ON_MOVE",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_STARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_FINISHED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_DEPARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_ON_MOVE",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "DELIVERY_STARTED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "SUSPENDED",
      "actionName" : "DELIVERY_ON_MOVE_ACTION",
      "nextStatus" : "DELIVERY_ON_MOVE"
    } ],
    "config" : {
      "currencyType" : "POUND",
      "mobile.maxunites.allow.to.pass.several.runs" : "false",
      "distanceUnit" : "MILE",
      "enableCapacityConstraint" : "true",
      "blockCompletingWithoutSignature" : "false",
      "mobile.maxunites.barcode.enabled" : "true",
      "mobile.maxunites.fact.cost.enabled" : "true",
      "mobile.maxunites.time.period.of.non.completed" : "7",
      "mx.config.mobile.maxunites.yandex.rsa.private.key" : "YOUR_PRIVATE_KEY",
      "locale" : "UK",
      "volumeLabel" : "Volume",
      "mobile.maxunites.signature.enabled" : "false",
      "mobile.maxunites.allow.to.pass.in.arbitrary.order" : "false",
      "defaultTimeZone" : "Europe/London",
      "volume.decimalPrecision" : "2",
      "volumeUnits" : "m3",
      "capacity.units" : "Kg",
      "capacity.label" : "Weight",
      "capacity.decimalPrecision" : "2",
      "mobile.maxunites.map.enabled" : "true",
      "enableVolumeConstraint" : "true"
    },
    "cancelReasons" : [ {
      "id" : "0",
      "title" : "Customer no longer at this address"
    }, {
      "id" : "1",
      "title" : "Customer temporarily absent"
    }, {
      "id" : "2",
      "title" : "Customer requested to reschedule"
    }, {
      "id" : "3",
      "title" : "Customer unwilling/unable to accept"
    }, {
      "id" : "4",
      "title" : "Unable to complete for technical reasons"
    }, {
      "id" : "5",
      "title" : "Customer address not found"
    }, {
      "id" : "6",
      "title" : "Incorrect address"
    }, {
      "id" : "7",
      "title" : "Unable to complete due to weather conditions"
    }, {
      "id" : "8",
      "title" : "Other"
    } ]
  }
}""", Session::class.java));
    }

    /**
     * No session is held, so there is nothing to clear. The call only signals success.
     */
    override fun logout(): Observable<Boolean> {
        // Emits true once and then completes, whether or not login was ever called.
        return Observable.just(true);
    }

    /**
     * The report is not inspected, so a null report is accepted and answered with true, the same
     * as a full one.
     */
    override fun sendDriverAppReport(driverReport: DriverReport?): Observable<Boolean> {
        return Observable.just(true);
    }

    /**
     * The records are dropped after the call, so nothing builds up across calls. A list of any
     * size, including an empty one, is answered with a single true.
     */
    override fun sendTelemetry(telemetryRecords: MutableList<TelemetryRecord>) : Observable<Boolean>{
        return Observable.just(true)
    }

    /**
     * includeClosed is not read, so the result always holds the same two routes. One of them
     * contains order mID3796941 in status CLOSED even when the caller asks to exclude closed work,
     * and the first route also holds a COMMITTED and a SUSPENDED order, so several order states
     * appear in the demo.
     */
    override fun listCurrentUserSchedule(includeClosed: Boolean): Observable<List<Route>> {
        // A TypeToken subclass is needed because ArrayList<Route>::class would lose the element
        // type to erasure, and Gson would then fill the list with maps instead of Route objects.
        // Each route's distance equals the sum of its points' distanceTo values: 4.6047 + 2.9789 +
        // 7.1610 = 14.7446 for the first route, and 5.6942 + 6.5867 = 12.2809 for the second.
        // Durations are milliseconds, as the first point shows: 02:00:00 to 02:10:00 matches
        // loadingDuration 600000. Plan times chain from point to point: leaving at 02:10:00 and
        // adding drivingTimeTo 870000, which is 14 min 30 s, gives the first arrival at 02:24:30.
        // Adding 834000 to the 02:57:30 departure gives 03:11:24, and adding 1430000 to 03:34:24
        // gives 03:58:14, which is also unloadingStartTime.
        return Observable.just( Gson().fromJson("""[ {
  "reference" : "dd855e6b8268490bae25d366f590d5042019-01-101",
  "driver" : {
    "reference" : "dd855e6b8268490bae25d366f590d504",
    "name" : "DemoDriver",
    "vehicle" : {
      "reference" : "8ad0485eb36242e3853ad12734fb0cd9"
    },
    "distributionCentre" : {
      "reference" : "b627f7f7b58711e8ad490242ac120002",
      "name" : "Main Depot",
      "location" : {
        "address" : "1 Depot Street, Sample City, 000000",
        "lat" : 53.25375400000001,
        "lon" : 50.2103929
      }
    }
  },
  "vehicle" : {
    "reference" : "8ad0485eb36242e3853ad12734fb0cd9",
    "name" : "DemoDriver Vehicle",
    "driver" : {
      "reference" : "dd855e6b8268490bae25d366f590d504"
    },
    "distributionCentre" : {
      "reference" : "b627f7f7b58711e8ad490242ac120002",
      "name" : "Main Depot",
      "location" : {
        "address" : "1 Depot Street, Sample City, 000000",
        "lat" : 53.25375400000001,
        "lon" : 50.2103929
      }
    }
  },
  "distributionCentre" : {
    "reference" : "b627f7f7b58711e8ad490242ac120002",
    "name" : "Main Depot",
    "location" : {
      "address" : "1 Depot Street, Sample City, 000000",
      "lat" : 53.25375400000001,
      "lon" : 50.2103929
    }
  },
  "localShiftDate" : "2019-01-10",
  "number" : 1,
  "drivingTime" : 3120000,
  "loadingStartTime" : "2019-01-10T02:00:00Z",
  "loadingFinishTime" : "2019-01-10T02:10:00Z",
  "loadingDuration" : 600000,
  "unloadingStartTime" : "2019-01-10T03:58:14Z",
  "unloadingFinishTime" : "2019-01-10T03:58:14Z",
  "unloadingDuration" : 0,
  "load" : 0.0,
  "volume" : 0.0,
  "distance" : 14.7445624181393,
  "routePoints" : [ {
    "pointType" : "DEPOT",
    "point" : {
      "address" : "1 Depot Street, Sample City, 000000",
      "lat" : 53.25375400000001,
      "lon" : 50.2103929
    },
    "planArrivalTime" : "2019-01-10T02:00:00Z",
    "planDepartureTime" : "2019-01-10T02:10:00Z"
  }, {
    "pointType" : "WORK",
    "point" : {
      "address" : "RU, Sample Region, Sample City, First Street, 1",
      "lat" : 53.21191,
      "lon" : 50.13826599999999
    },
    "distanceTo" : 4.6047233809144545,
    "drivingTimeTo" : 870000,
    "planArrivalTime" : "2019-01-10T02:24:30Z",
    "planDepartureTime" : "2019-01-10T02:57:30Z",
    "allocations" : [ {
      "order" : {
        "reference" : "mID3797075",
        "name" : "mID3797075",
        "distributionCentre" : {
          "reference" : "b627f7f7b58711e8ad490242ac120002",
          "name" : "Main Depot",
          "location" : {
            "address" : "1 Depot Street, Sample City, 000000",
            "lat" : 53.25375400000001,
            "lon" : 50.2103929
          }
        },
        "status" : "COMMITTED",
        "duration" : 600000,
        "clientName" : "h2",
        "contactPerson" : "h1",
        "contactPhone" : "125",
        "location" : {
          "name" : "First Street, 1",
          "point" : {
            "address" : "RU, Sample Region, Sample City, First Street, 1",
            "lat" : 53.21191,
            "lon" : 50.13826599999999
          },
          "clientName" : "Jane Sample",
          "primaryPhone" : "000000",
          "email" : "jane@sample.example"
        },
        "priority" : 0,
        "orderKind" : "DROP",
        "capacity1" : 0.0,
        "capacity2" : 0.0,
        "cost" : 5.0,
        "attributes" : [ {
          "name" : "district_number",
          "editable" : true,
          "visible" : true,
          "required" : false,
          "dataType" : "STRING"
        } ],
        "timeWindows" : [ {
          "start" : "2019-01-10T02:00:00Z",
          "finish" : "2019-01-10T20:00:00Z"
        } ]
      },
      "localShiftDate" : "2019-01-10",
      "number" : 1,
      "jobStartTime" : "2019-01-10T02:24:30Z",
      "jobFinishTime" : "2019-01-10T02:47:30Z"
    }, {
      "order" : {
        "reference" : "mID3796941",
        "name" : "mID3796941",
        "distributionCentre" : {
          "reference" : "b627f7f7b58711e8ad490242ac120002",
          "name" : "Main Depot",
          "location" : {
            "address" : "1 Depot Street, Sample City, 000000",
            "lat" : 53.25375400000001,
            "lon" : 50.2103929
          }
        },
        "status" : "CLOSED",
        "duration" : 600000,
        "location" : {
          "name" : "First Street, 1",
          "point" : {
            "address" : "RU, Sample Region, Sample City, First Street, 1",
            "lat" : 53.21191,
            "lon" : 50.13826599999999
          },
          "clientName" : "Jane Sample",
          "primaryPhone" : "000000",
          "email" : "jane@sample.example"
        },
        "priority" : 0,
        "orderKind" : "DROP",
        "capacity1" : 0.0,
        "capacity2" : 0.0,
        "cost" : 15.0,
        "attributes" : [ {
          "name" : "district_number",
          "editable" : true,
          "visible" : true,
          "required" : false,
          "dataType" : "STRING"
        } ],
        "timeWindows" : [ {
          "start" : "2019-01-10T02:00:00Z",
          "finish" : "2019-01-10T20:00:00Z"
        } ]
      },
      "localShiftDate" : "2019-01-10",
      "number" : 1,
      "jobStartTime" : "2019-01-10T02:47:30Z",
      "jobFinishTime" : "2019-01-10T02:57:30Z"
    } ]
  }, {
    "pointType" : "WORK",
    "point" : {
      "address" : "RU, Sample Region, Sample City, Second Street, 2, 3",
      "lat" : 53.1808314,
      "lon" : 50.150544
    },
    "distanceTo" : 2.9788690001568936,
    "drivingTimeTo" : 834000,
    "planArrivalTime" : "2019-01-10T03:11:24Z",
    "planDepartureTime" : "2019-01-10T03:34:24Z",
    "allocations" : [ {
      "order" : {
        "reference" : "mID3796940",
        "name" : "mID3796940",
        "distributionCentre" : {
          "reference" : "b627f7f7b58711e8ad490242ac120002",
          "name" : "Main Depot",
          "location" : {
            "address" : "1 Depot Street, Sample City, 000000",
            "lat" : 53.25375400000001,
            "lon" : 50.2103929
          }
        },
        "status" : "SUSPENDED",
        "duration" : 600000,
        "clientName" : "John Sample",
        "contactPhone" : "+70000000000",
        "contactEmail" : "john@sample.example",
        "location" : {
          "reference" : "46",
          "name" : "RU, Sample Region, Sample City, Second Street, 2 д., 3 ст./к., 4 п., 5 эт., 22 кв.",
          "point" : {
            "address" : "RU, Sample Region, Sample City, Second Street, 2, 3",
            "lat" : 53.1808314,
            "lon" : 50.150544
          },
          "clientName" : "John Sample",
          "primaryPhone" : "+70000000000",
          "email" : "john@sample.example"
        },
        "priority" : 0,
        "orderKind" : "DROP",
        "capacity1" : 0.0,
        "capacity2" : 0.0,
        "cost" : 1.0,
        "attributes" : [ {
          "name" : "district_number",
          "editable" : true,
          "visible" : true,
          "required" : false,
          "dataType" : "STRING"
        } ],
        "timeWindows" : [ {
          "start" : "2019-01-10T02:00:00Z",
          "finish" : "2019-01-10T20:00:00Z"
        } ]
      },
      "localShiftDate" : "2019-01-10",
      "number" : 1,
      "jobStartTime" : "2019-01-10T03:11:24Z",
      "jobFinishTime" : "2019-01-10T03:34:24Z"
    } ]
  }, {
    "pointType" : "BACK_TO_DEPOT",
    "point" : {
      "address" : "1 Depot Street, Sample City, 000000",
      "lat" : 53.25375400000001,
      "lon" : 50.2103929
    },
    "distanceTo" : 7.160969740711732,
    "drivingTimeTo" : 1430000,
    "planArrivalTime" : "2019-01-10T03:58:14Z",
    "planDepartureTime" : "2019-01-10T03:58:14Z"
  } ]
}, {
  "reference" : "dd855e6b8268490bae25d366f590d5042019-01-111",
  "driver" : {
    "reference" : "dd855e6b8268490bae25d366f590d504",
    "name" : "DemoDriver",
    "vehicle" : {
      "reference" : "8ad0485eb36242e3853ad12734fb0cd9"
    },
    "distributionCentre" : {
      "reference" : "b627f7f7b58711e8ad490242ac120002",
      "name" : "Main Depot",
      "location" : {
        "address" : "1 Depot Street, Sample City, 000000",
        "lat" : 53.25375400000001,
        "lon" : 50.2103929
      }
    }
  },
  "vehicle" : {
    "reference" : "8ad0485eb36242e3853ad12734fb0cd9",
    "name" : "DemoDriver Vehicle",
    "driver" : {
      "reference" : "dd855e6b8268490bae25d366f590d504"
    },
    "distributionCentre" : {
      "reference" : "b627f7f7b58711e8ad490242ac120002",
      "name" : "Main Depot",
      "location" : {
        "address" : "1 Depot Street, Sample City, 000000",
        "lat" : 53.25375400000001,
        "lon" : 50.2103929
      }
    }
  },
  "distributionCentre" : {
    "reference" : "b627f7f7b58711e8ad490242ac120002",
    "name" : "Main Depot",
    "location" : {
      "address" : "1 Depot Street, Sample City, 000000",
      "lat" : 53.25375400000001,
      "lon" : 50.2103929
    }
  },
  "localShiftDate" : "2019-01-11",
  "number" : 1,
  "drivingTime" : 2700000,
  "loadingStartTime" : "2019-01-11T02:00:00Z",
  "loadingFinishTime" : "2019-01-11T02:10:00Z",
  "loadingDuration" : 600000,
  "unloadingStartTime" : "2019-01-11T03:18:18Z",
  "unloadingFinishTime" : "2019-01-11T03:18:18Z",
  "unloadingDuration" : 0,
  "load" : 0.0,
  "volume" : 0.0,
  "distance" : 12.280918782804974,
  "routePoints" : [ {
    "pointType" : "DEPOT",
    "point" : {
      "address" : "1 Depot Street, Sample City, 000000",
      "lat" : 53.25375400000001,
      "lon" : 50.2103929
    },
    "planArrivalTime" : "2019-01-11T02:00:00Z",
    "planDepartureTime" : "2019-01-11T02:10:00Z"
  }, {
    "pointType" : "WORK",
    "point" : {
      "address" : "RU, Sample Region, Sample City, Third Street, 3",
      "lat" : 53.188296,
      "lon" : 50.17569
    },
    "distanceTo" : 5.694219827503799,
    "drivingTimeTo" : 1360000,
    "planArrivalTime" : "2019-01-11T02:32:40Z",
    "planDepartureTime" : "2019-01-11T02:55:40Z",
    "allocations" : [ {
      "order" : {
        "reference" : "mID3797073",
        "name" : "mID3797073",
        "distributionCentre" : {
          "reference" : "b627f7f7b58711e8ad490242ac120002",
          "name" : "Main Depot",
          "location" : {
            "address" : "1 Depot Street, Sample City, 000000",
            "lat" : 53.25375400000001,
            "lon" : 50.2103929
          }
        },
        "status" : "COMMITTED",
        "duration" : 600000,
        "location" : {
          "name" : "Third Street, 3, тест дополнительной информации",
          "point" : {
            "address" : "RU, Sample Region, Sample City, Third Street, 3",
            "lat" : 53.188296,
            "lon" : 50.17569
          },
          "clientName" : "Mary Sample"
        },
        "priority" : 0,
        "orderKind" : "DROP",
        "capacity1" : 0.0,
        "capacity2" : 0.0,
        "cost" : 0.0,
        "attributes" : [ {
          "name" : "district_number",
          "editable" : true,
          "visible" : true,
          "required" : false,
          "dataType" : "STRING"
        } ],
        "timeWindows" : [ {
          "start" : "2019-01-11T02:00:00Z",
          "finish" : "2019-01-11T20:00:00Z"
        } ]
      },
      "localShiftDate" : "2019-01-11",
      "number" : 1,
      "jobStartTime" : "2019-01-11T02:32:40Z",
      "jobFinishTime" : "2019-01-11T02:55:40Z"
    } ]
  }, {
    "pointType" : "BACK_TO_DEPOT",
    "point" : {
      "address" : "1 Depot Street, Sample City, 000000",
      "lat" : 53.25375400000001,
      "lon" : 50.2103929
    },
    "distanceTo" : 6.586699548013615,
    "drivingTimeTo" : 1358000,
    "planArrivalTime" : "2019-01-11T03:18:18Z",
    "planDepartureTime" : "2019-01-11T03:18:18Z"
  } ]
} ]""", object : TypeToken<ArrayList<Route>>() {}.type))
    }

    /**
     * Simulates a server that accepts every queued order action. The caller gets one result per
     * input record, in the same order, each marked successful and keyed by that record's uid, so
     * the caller can match results to its stored actions.
     */
    override fun sendActions(orderActions: MutableList<OrderActionRecord>): Observable<MutableList<OrderActionResult>> {
        // The list is sized to the input, so an input of n actions fills it without resizing. An
        // empty input leaves it empty, and that empty list is still emitted.
        val orderActionResults = ArrayList<OrderActionResult>(orderActions.size)
        // Records are not checked for duplicates. The same uid sent twice yields two successful
        // results carrying that uid.
        orderActions.forEach {
            val result = OrderActionResult()
            // The uid is read through orderActionEntity, so each record must carry a non-null
            // entity. The uid value itself is copied as it is, with no check.
            result.uid = it.orderActionEntity.uid
            // Success is set for every action without reading what the action does, so no action
            // is ever refused and no retry is ever needed.
            result.success =  true
            orderActionResults.add(result)
        }
        // Emits the whole list once and then completes, instead of emitting one result at a time.
        return Observable.just(orderActionResults);
    }

    /**
     * Returns the same demo session as login, so settings refreshed after login match what login
     * first delivered.
     */
    override fun getSettings(): Observable<Session> {
        // Parsed again on every call into new objects, so changes a caller makes to an earlier
        // Session do not carry over to the next one. The text must stay matched with the session
        // in login, or the two calls will describe different accounts, lifecycles and
        // configuration.
        return Observable.just(Gson().fromJson("""{
  "sessionId" : "00000000-0000-0000-0000-000000000000",
  "userName" : "DemoDriver",
  "driverReference" : "dd855e6b8268490bae25d366f590d504",
  "roles" : [ "performer" ],
  "account" : {
    "reference" : "demobeta",
    "name" : "Demo",
    "globalId" : "b49c10f747074bd99d58fd3eac8b53be",
    "lifeCycle" : [ {
      "status" : "DETAILS_SENDING",
      "actionName" : "COMMITTED",
      "nextStatus" : "COMMITTED"
    }, {
      "status" : "DETAILS_SENDING",
      "actionName" : "DETAILS_SENT",
      "nextStatus" : "DETAILS_SENT"
    }, {
      "status" : "DETAILS_SENT",
      "actionName" : "COMMITTED",
      "nextStatus" : "COMMITTED"
    }, {
      "status" : "DETAILS_SENT",
      "actionName" : "DECLINE",
      "nextStatus" : "FAILED"
    }, {
      "status" : "SUSPENDED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "COMMITTED",
      "actionName" : "PICKUP_ON_MOVE_ACTION",
      "nextStatus" : "PICKUP_ON_MOVE"
    }, {
      "status" : "PICKUP_ON_MOVE",
      "actionName" : "PICKUP_ARRIVED_ACTION",
      "nextStatus" : "PICKUP_ARRIVED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "PICKUP_STARTED_ACTION",
      "nextStatus" : "PICKUP_STARTED"
    }, {
      "status" : "PICKUP_STARTED",
      "actionName" : "PICKUP_FINISHED_ACTION",
      "nextStatus" : "PICKUP_FINISHED"
    }, {
      "status" : "PICKUP_FINISHED",
      "actionName" : "PICKUP_DEPARTED_ACTION",
      "nextStatus" : "PICKUP_DEPARTED"
    }, {
      "status" : "PICKUP_DEPARTED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "PICKUP_FINISHED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "PICKUP_ON_MOVE",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_STARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_FINISHED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_DEPARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "PICKUP_ON_MOVE",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "PICKUP_ARRIVED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "PICKUP_STARTED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "SUSPENDED",
      "actionName" : "PICKUP_ON_MOVE_ACTION",
      "nextStatus" : "PICKUP_ON_MOVE"
    }, {
      "status" : "COMMITTED",
      "actionName" : "DELIVERY_ON_MOVE_ACTION",
      "nextStatus" : "DELIVERY_ON_MOVE"
    }, {
      "status" : "DELIVERY_ON_MOVE",
      "actionName" : "DELIVERY_ARRIVED_ACTION",
      "nextStatus" : "DELIVERY_ARRIVED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "DELIVERY_STARTED_ACTION",
      "nextStatus" : "DELIVERY_STARTED"
    }, {
      "status" : "DELIVERY_STARTED",
      "actionName" : "DELIVERY_FINISHED_ACTION",
      "nextStatus" : "DELIVERY_FINISHED"
    }, {
      "status" : "DELIVERY_FINISHED",
      "actionName" : "DELIVERY_DEPARTED_ACTION",
      "nextStatus" : "DELIVERY_DEPARTED"
    }, {
      "status" : "DELIVERY_DEPARTED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "DELIVERY_FINISHED",
      "actionName" : "DONE",
      "nextStatus" : "CLOSED"
    }, {
      "status" : "DELIVERY_ON_MOVE",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_STARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_FINISHED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_DEPARTED",
      "actionName" : "FAILED",
      "nextStatus" : "FAILED"
    }, {
      "status" : "DELIVERY_ON_MOVE",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "DELIVERY_ARRIVED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "DELIVERY_STARTED",
      "actionName" : "SUSPENDED",
      "nextStatus" : "SUSPENDED"
    }, {
      "status" : "SUSPENDED",
      "actionName" : "DELIVERY_ON_MOVE_ACTION",
      "nextStatus" : "DELIVERY_ON_MOVE"
    } ],
    "config" : {
      "currencyType" : "POUND",
      "mobile.maxunites.allow.to.pass.several.runs" : "false",
      "distanceUnit" : "MILE",
      "enableCapacityConstraint" : "true",
      "blockCompletingWithoutSignature" : "false",
      "mobile.maxunites.barcode.enabled" : "true",
      "mobile.maxunites.fact.cost.enabled" : "true",
      "mobile.maxunites.time.period.of.non.completed" : "7",
      "mx.config.mobile.maxunites.yandex.rsa.private.key" : "YOUR_PRIVATE_KEY",
      "locale" : "UK",
      "volumeLabel" : "Volume",
      "mobile.maxunites.signature.enabled" : "false",
      "mobile.maxunites.allow.to.pass.in.arbitrary.order" : "false",
      "defaultTimeZone" : "Europe/London",
      "volume.decimalPrecision" : "2",
      "volumeUnits" : "m3",
      "capacity.units" : "Kg",
      "capacity.label" : "Weight",
      "capacity.decimalPrecision" : "2",
      "mobile.maxunites.map.enabled" : "true",
      "enableVolumeConstraint" : "true"
    },
    "cancelReasons" : [ {
      "id" : "0",
      "title" : "Customer no longer at this address"
    }, {
      "id" : "1",
      "title" : "Customer temporarily absent"
    }, {
      "id" : "2",
      "title" : "Customer requested to reschedule"
    }, {
      "id" : "3",
      "title" : "Customer unwilling/unable to accept"
    }, {
      "id" : "4",
      "title" : "Unable to complete for technical reasons"
    }, {
      "id" : "5",
      "title" : "Customer address not found"
    }, {
      "id" : "6",
      "title" : "Incorrect address"
    }, {
      "id" : "7",
      "title" : "Unable to complete due to weather conditions"
    }, {
      "id" : "8",
      "title" : "Other"
    } ]
  }
}""", Session::class.java))
    }

}
