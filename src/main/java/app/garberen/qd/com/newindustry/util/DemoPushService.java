/*
 * Subclasses the igexin `PushService` unchanged, giving the app its own push service class.
 */
package app.garberen.qd.com.newindustry.util;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
