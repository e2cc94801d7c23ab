package app.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import app.common.util.permission.PermissionUtils
import com.xxlib.utils.log.Logger
import java.util.TimeZone

/**
 * Puts a reminder of a reserved game's start into the phone's calendar: an event at the given time
 * with an alert some minutes before it, in the first calendar the phone has.
 */
class CalendarUtils private constructor() {

    interface CalendarCallback {
        fun onResult(result: Boolean)
    }

    companion object {
        val instance by lazy { CalendarUtils() }

        private const val EVENT_LENGTH_MS = 60 * 60 * 1000L
    }

    /**
     * beginTime in ms; remindMinutes before it the calendar alerts. Returns false when the phone has
     * no calendar or the insert fails (e.g. without the calendar permissions).
     */
    fun addCalendarEvent(context: Context, title: String, description: String, beginTime: Long, remindMinutes: Int): Boolean {
        return try {
            val resolver = context.contentResolver
            var calendarId = -1L
            resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    calendarId = cursor.getLong(0)
                }
            }
            if (calendarId < 0) {
                return false
            }
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, beginTime)
                put(CalendarContract.Events.DTEND, beginTime + EVENT_LENGTH_MS)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
                put(CalendarContract.Reminders.MINUTES, remindMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
        } catch (e: Exception) {
            Logger.logException("CalendarUtils", e)
            false
        }
    }

    /** Asks for the calendar permissions first; the callback gets whether the event was added. */
    fun requestPermissionAndAddCalendarEvent(context: Context, title: String, description: String, beginTime: Long,
                                             remindMinutes: Int, callback: CalendarCallback?) {
        val permissions = arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        PermissionUtils.requestPermissions(context, permissions) { _, denied ->
            val result = denied.isEmpty() && addCalendarEvent(context, title, description, beginTime, remindMinutes)
            callback?.onResult(result)
        }
    }
}
