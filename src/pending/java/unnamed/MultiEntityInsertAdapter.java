/*
 * Insert adapter that serves four tables from one class. The kind field picks both the SQL
 * returned by createQuery and the way bind copies an entity's fields into the statement's numbered
 * parameters. The two switches must stay in step: each case binds exactly the placeholders its
 * query declares, in column order. A wrong kind makes the cast in bind fail for the entity passed
 * in.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.urbanairship.PreferenceData;
import com.urbanairship.automation.limits.storage.ConstraintEntity;
import com.urbanairship.automation.limits.storage.OccurrenceEntity;
import com.urbanairship.messagecenter.MessageEntity;

public final class MultiEntityInsertAdapter extends InsertAdapter {
   // Selects the table: 0 constraints, 1 occurrences, 2 richpush, otherwise preferences.
   public final int kind;

   /**
    * Sets kind 3, which takes the default preferences branch in both switches.
    */
   public MultiEntityInsertAdapter(final RoomDatabase database) {
      super(database, 1);
      this.kind = 3;
   }

   /**
    * Any kind other than 0, 1 or 2 also gives the preferences table.
    */
   public MultiEntityInsertAdapter(final RoomDatabase database, final boolean flag, final int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            // nullif(?, 0) turns an id of 0 into NULL before insertion. On a conflict, OR IGNORE
            // keeps the existing constraint row, while the other tables use OR REPLACE and
            // overwrite it.
            return "INSERT OR IGNORE INTO `constraints` (`id`,`constraintId`,`count`,`range`) VALUES (nullif(?, 0),?,?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `occurrences` (`id`,`parentConstraintId`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
         case 2:
            // Thirteen placeholders, matched one to one, in order, by the case 2 bindings.
            return "INSERT OR REPLACE INTO `richpush` (`_id`,`message_id`,`message_url`,`message_body_url`,`message_read_url`,`title`,`extra`,`unread`,`unread_orig`,`deleted`,`timestamp`,`raw_message_object`,`expiration_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            // No nullif here, so the key in parameter 1 is inserted exactly as bound.
            return "INSERT OR REPLACE INTO `preferences` (`_id`,`value`) VALUES (?,?)";
      }
   }

   @Override
   public final void bind(final SqlStatement statement, final Object entity) {
      switch (this.kind) {
         case 0:
            ConstraintEntity constraint = (ConstraintEntity)entity;
            // Parameter 1 feeds nullif, so a value of 0 is stored as NULL.
            statement.bindLong(1, constraint.a);
            String constraintId = constraint.b;
            // A null string binds NULL explicitly rather than being passed to bindString.
            if (constraintId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, constraintId);
            }

            statement.bindLong(3, constraint.c);
            statement.bindLong(4, constraint.d);
            return;
         case 1:
            OccurrenceEntity occurrence = (OccurrenceEntity)entity;
            statement.bindLong(1, occurrence.a);
            String parentConstraintId = occurrence.b;
            if (parentConstraintId == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, parentConstraintId);
            }

            statement.bindLong(3, occurrence.c);
            return;
         case 2:
            MessageEntity message = (MessageEntity)entity;
            statement.bindLong(1, message.a_3);
            // message_id gets no null check and is bound as a string directly; raw_message_object
            // in parameter 12 is handled the same way.
            statement.bindString(2, message.b_4);
            String messageUrl = message.c;
            if (messageUrl == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, messageUrl);
            }

            String bodyUrl = message.d;
            if (bodyUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, bodyUrl);
            }

            String readUrl = message.e;
            if (readUrl == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, readUrl);
            }

            String title = message.f;
            if (title == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, title);
            }

            String extra = message.g;
            if (extra == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, extra);
            }

            // Parameters 8 to 10 (unread, unread_orig, deleted) receive 1 or 0 in turn from the
            // three boolean fields.
            Long one = 1L;
            long flag;
            if (message.h) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            statement.bindLong(8, flag);
            if (message.i) {
               flag = one;
            } else {
               flag = 0L;
            }

            statement.bindLong(9, flag);
            if (message.j) {
               flag = one;
            } else {
               flag = 0L;
            }

            statement.bindLong(10, flag);
            // Parameter 11, timestamp, is bound as text, with NULL when missing.
            String timestamp = message.k;
            if (timestamp == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, timestamp);
            }

            statement.bindString(12, message.l);
            String expiration = message.m;
            if (expiration == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, expiration);
            }

            return;
         default:
            PreferenceData preference = (PreferenceData)entity;
            // Both the key and the value are bound without null checks.
            statement.bindString(1, preference.a);
            statement.bindString(2, preference.b);
      }
   }
}
