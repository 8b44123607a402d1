/*
 * Dispatches a two-argument callback on its kind field, reading the constructor fields differently
 * per kind. Kinds 1 and 3 apply animation frames through applyFrame. Kind 0 records pointer
 * movement, kind 2 launches a swipe, and kind 5 builds a store of provided locals and returns it.
 * Kinds 9 and 10 handle backup listing and file hashing. Every other kind, 11 included, is drawn
 * through composeContent. invoke returns Unit except for kind 5.
 */
package tasks

import actions.ActivityAction
import android.util.Log
import app.chart.ChartTabAction
import app.chart.ChoiceState
import app.chart.SummaryComposables
import codec.HexTable
import com.torrenix.ui.backup.BackupActivity
import com.torrenix.ui.chart.v2.ChartActivity
import com.google.api.services.drive.model.File
import config.DebugFlags
import display.Renderer
import errors.ErrorCodes
import failures.Errors
import geometry.Position
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.NodeState
import locals.LocalMap
import mapping.BackupMapper
import material.AnchorTarget
import material.AnimatedOffset
import material.Prompts
import material.SwipeController
import material.SwipeToTargetTask
import material.Tabs
import nodes.ContentElement
import nodes.ContentNode
import pointer.PointerChange
import runtime.IndexedComparator
import runtime.NodeChange
import runtime.NodeLifecycle
import runtime.ObserverHolder
import runtime.ProvidedEntry
import runtime.ScopeRecord
import runtime.SlotChange
import runtime.StateValue
import runtime.UiComposer
import runtime.UiComposerImpl
import slots.GroupIndex
import store.StoreBuilder
import support.RuntimeUtils
import velocity.VelocityRecorder
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * target and extra have no fixed type: each kind casts them to what it needs, so a pairing that
 * does not match its kind fails with ClassCastException.
 */
class ChartBackupLambda(val target: Any?, val kind: Int, val extra: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Applies one animation frame of a value and a velocity. Kind 1 scrolls and every other kind
     * writes the frame into an animated offset.
     */
    fun applyFrame(value: Float, velocity: Float) {
        when (kind) {
            1 -> {
                val previous = target as Ref.FloatRef
                val base = previous.element
                // previous.element advances only by what scrollBy consumed. For example, with base
                // 10 and value 25 the handler is asked for 15; if it consumes 12, previous becomes
                // 22, and the next frame also asks for the 3 that was left over.
                previous.element = (extra as ScrollHandler).scrollBy(value - base) + base
            }
            else -> {
                // This branch is reached through kind 3. It stores the value both in the offset
                // and in extra's FloatRef before setting the velocity.
                val position = target as AnimatedOffset
                position.offset.set(value)
                (extra as Ref.FloatRef).element = value
                position.velocity.set(velocity)
            }
        }
    }

    /**
     * Each branch opens with the same check: when the masked changed bits equal 2 and the composer
     * is skipping, the group is skipped and nothing is drawn.
     */
    fun composeContent(composer: UiComposer, changed: Int) {
        when (kind) {
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                Errors.fail(target)
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                // The content lambda receives the node's first and second data values with the
                // composer and 0.
                val content = target as Function4<Any?, Any?, UiComposer, Int, Unit>
                val node = extra as ContentNode
                content.invoke(node.data.first, node.data.second, composer, 0)
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                Renderer.render(target as ContentElement, extra as Map<*, *>, composer, 64, 0)
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                // active is read from the node state as a Boolean, and the content is composed
                // only while it is true.
                val active = (target as NodeState).active.value as Boolean
                val content = extra as Function2<UiComposer, Int, Unit>
                val impl = composer as UiComposerImpl
                // The group opened here is closed by the endGroup call at the end of this branch,
                // which every path past the skip check reaches.
                impl.startReusable(active)
                // activeChanged tells whether active differs from the last composition. When
                // inactive, it decides between skipping the old content and releasing it.
                val activeChanged = impl.changed(active)
                if (active) {
                    content.invoke(composer, 0)
                } else {
                    // Nodes already pending at this point make the deactivation fail.
                    if (impl.pendingNodeCount != 0) {
                        RuntimeUtils.fail("No nodes can be emitted before calling dactivateToEndGroup")
                    }
                    // While inserting, the groups are new and hold nothing to release, so no skip
                    // or release is done.
                    if (!impl.inserting) {
                        if (!activeChanged) {
                            // Content that stayed inactive is skipped as it was before.
                            impl.skipContent()
                        } else {
                            // Release the nodes, observers and scopes held by the skipped groups
                            val reader = impl.reader
                            // The loop walks each group from the current group up to the current
                            // end, visiting nested groups one index at a time.
                            val start = reader.currentGroup
                            val end = reader.currentEnd
                            var group = start
                            while (group < end) {
                                // Each node that implements NodeLifecycle gets a NodeChange of
                                // type 0 recorded for it.
                                if (impl.reader.isNode(group)) {
                                    val node = impl.reader.node(group)
                                    if (node is NodeLifecycle) {
                                        impl.record(NodeChange(0, node))
                                    }
                                }
                                val current = impl.reader
                                // A group's slots run from its own slot start up to the value at
                                // next * 5 + 4 in the group table, or up to slotsCount when the
                                // group is the last one.
                                val slotStart = GroupIndex.slotStart(current.groups, group)
                                val next = group + 1
                                val table = current.table
                                val slotEnd = if (next < table.groupsCount) table.groups[next * 5 + 4] else table.slotsCount
                                for (slot in slotStart until slotEnd) {
                                    val offset = slot - slotStart
                                    val value = current.slots[slot]
                                    if (value is ObserverHolder) {
                                        // The reader is moved to the group before each slot edit
                                        // is recorded, so that the edit is tied to that group.
                                        impl.reader.moveTo(group)
                                        impl.recordSlotEdit(false, SlotChange(value, group, offset, 0))
                                    } else if (value is ScopeRecord) {
                                        // A scope that still has an owner marks that owner dirty
                                        // and drops its owner and recorded values. A scope with no
                                        // owner only gets its slot edit recorded.
                                        val owner = value.owner
                                        if (owner != null) {
                                            owner.dirty = true
                                            value.owner = null
                                            value.recordedValues = null
                                            value.recordedStates = null
                                        }
                                        impl.reader.moveTo(group)
                                        impl.recordSlotEdit(false, SlotChange(value, group, offset, 1))
                                    }
                                }
                                group = next
                            }
                            // Invalidations in the released range are dropped, and the reader is
                            // then repositioned and skipped to the end so composition resumes
                            // after the group.
                            RuntimeUtils.removeRange(start, end, impl.invalidations)
                            impl.reader.moveTo(start)
                            impl.reader.skipToEnd()
                        }
                    }
                }
                // Once the reader's parent is the reusing group, reuse ends, which clears the
                // group index to -1 and turns the flag off.
                if (impl.reusing && impl.reader.parentGroup == impl.reusingGroup) {
                    impl.reusingGroup = -1
                    impl.reusing = false
                }
                impl.endGroup(false)
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                // target is the selected tab index and extra the ChartActivity. A null index
                // leaves both tabs unselected, and index 1 selects only the second tab.
                val selected = target as Int?
                val activity: ChartActivity
                // Like the second tab, this one carries an icon as well as text, and its click
                // runs a ChartTabAction on the index it shows.
                Tabs.tab(
                    selected != null && selected == 0,
                    ChartTabAction(extra as ChartActivity, 0).also { activity = extra },
                    null,
                    false,
                    SummaryComposables.firstTabText,
                    SummaryComposables.firstTabIcon,
                    null,
                    0L,
                    0L,
                    composer,
                    221184,
                    460,
                )
                Tabs.tab(
                    if (selected == null) false else selected == 1,
                    ChartTabAction(activity, 1),
                    null,
                    false,
                    SummaryComposables.secondTabText,
                    SummaryComposables.secondTabIcon,
                    null,
                    0L,
                    0L,
                    composer,
                    221184,
                    460,
                )
            }
            else -> {
                // This branch serves every kind without a branch of its own, including those
                // invoke sends through its else case.
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipGroup()
                        return
                    }
                }
                // The prompt is drawn only while the state equals ChoiceState.YES, and its action
                // is ChartTabAction index 2 on the activity held in extra.
                if ((target as StateValue).value == ChoiceState.YES) {
                    Prompts.prompt(
                        SummaryComposables.noticeContent,
                        ChartTabAction(extra as ChartActivity, 2),
                        null,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        composer,
                        6,
                        508,
                    )
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The change is handed with the recorder held in target, then consumed, and
                // finally the packed position is stored in extra's LongRef.
                val change = p1 as PointerChange
                val position = (p2 as Position).packedValue
                com.bumptech.glide.e_2.e(target as VelocityRecorder, change)
                change.consume()
                (extra as Ref.LongRef).element = position
            }
            1 -> applyFrame((p1 as Number).toFloat(), (p2 as Number).toFloat())
            2 -> {
                // The swipe task is launched in target's scope with the anchor and velocity, and
                // invoke returns without waiting for it to finish.
                val anchor = p1 as AnchorTarget
                val velocity = (p2 as Number).toFloat()
                (target as CoroutineScope).launch(block = SwipeToTargetTask(extra as SwipeController, anchor, velocity, null))
            }
            3 -> applyFrame((p1 as Number).toFloat(), (p2 as Number).toFloat())
            4 -> composeContent(p1 as UiComposer, (p2 as Number).toInt())
            // Builds the map of provided locals inside nested replaceable groups, with each entry
            // in a group of its own. This is the only kind whose result is returned.
            5 -> {
                val composer = p1 as UiComposer
                val impl = composer as UiComposerImpl
                impl.startReplaceableGroup(935231726)
                val values = target as Array<ProvidedEntry>
                val parentLocals = extra as LocalMap
                impl.startReplaceableGroup(721128344)
                val empty = RuntimeUtils.emptyStore()
                val builder = StoreBuilder(empty)
                for (entry in values) {
                    impl.startReplaceableGroup(680853375)
                    val canOverride = entry.canOverride
                    val local = entry.local
                    // An entry that cannot override is provided only when parentLocals lacks its
                    // local. For example, with a local already present in the parent, the entry is
                    // skipped, while an overriding entry for the same local is always put.
                    if (!canOverride) {
                        if (!parentLocals.containsKey(local)) {
                            builder.put(local, local.provide(entry.value, impl))
                        }
                    } else {
                        builder.put(local, local.provide(entry.value, impl))
                    }
                    impl.endGroup(false)
                }
                val result = builder.build()
                // The two groups opened before the loop are closed in reverse order.
                impl.endGroup(false)
                impl.endGroup(false)
                return result
            }
            6 -> composeContent(p1 as UiComposer, (p2 as Number).toInt())
            7 -> composeContent(p1 as UiComposer, (p2 as Number).toInt())
            8 -> composeContent(p1 as UiComposer, (p2 as Number).toInt())
            9 -> {
                val list = p1 as List<File>
                val error = p2 as Throwable?
                if (list.isNotEmpty()) {
                    // Only the first file after sorting is used.
                    val file = list.sortedWith(IndexedComparator(7)).first()
                    val startTime = file.appProperties?.get("startTimeInMillis")
                    val endTime = file.appProperties?.get("endTimeInMillis")
                    val activity = target as BackupActivity
                    val recordedMd5 = file.appProperties?.get("md5")
                    val actualMd5 = file.md5Checksum
                    val dbVersion = file.appProperties?.get("dbVersion")
                    val message = "\u8bb0\u5f55\u7684md5:" + recordedMd5 + ",\u5b9e\u9645\u7684md5:" + actualMd5
                    if (DebugFlags.enabled) {
                        Log.d("app", message)
                    }
                    // The file counts as valid only when the recorded and reported checksums are
                    // equal and dbVersion parses as an Int, for example "3" but not "v3". Two
                    // nulls count as equal.
                    if (recordedMd5 == actualMd5 && dbVersion?.toIntOrNull() != null) {
                        val validMessage = "\u8bfb\u53d6\u5230\u6709\u6548\u5907\u4efd\u6587\u4ef6\u7684\u4fe1\u606f:" +
                            startTime + "," + endTime
                        if (DebugFlags.enabled) {
                            Log.d("app", validMessage)
                        }
                        // The state pairs the file with the folder File in extra. The stored times
                        // then override it, and toLong fails on a non-numeric value.
                        val info = BackupMapper.toInfo(file, extra as File)
                        if (startTime != null) {
                            info.startTimeInMillis = startTime.toLong()
                        }
                        if (endTime != null) {
                            info.endTimeInMillis = endTime.toLong()
                        }
                        // publish hands the state to the view model's backupInfo, and a failed
                        // check publishes a state with no file instead.
                        activity.viewModel.backupInfo.publish(info)
                    } else {
                        val invalidMessage = "\u8bfb\u53d6\u5230\u65e0\u6548\u5907\u4efd\u6587\u4ef6\u7684\u4fe1\u606f:" +
                            startTime + "," + endTime
                        if (DebugFlags.enabled) {
                            Log.d("app", invalidMessage)
                        }
                        activity.viewModel.backupInfo.publish(BackupMapper.toInfo(null, extra as File))
                    }
                } else if (error != null) {
                    val activity = target as BackupActivity
                    // The failure handler gets the listFailed code rather than the throwable
                    // itself, along with an ActivityAction of kind 13 on the activity and the
                    // folder.
                    BackupActivity.handleFailure(activity, ErrorCodes.listFailed, ActivityAction(activity, 13, extra as File))
                } else {
                    (target as BackupActivity).viewModel.backupInfo.publish(BackupMapper.toInfo(null, extra as File))
                }
            }
            // p1 is an optional local path. A null path forwards p2 to the callback together with
            // a null file and an empty map.
            10 -> {
                val path = p1 as String?
                val error = p2 as Throwable?
                if (path != null) {
                    val file = java.io.File(path)
                    val stream = FileInputStream(file)
                    // A missing MD5 algorithm is rethrown as IllegalArgumentException before any
                    // callback runs.
                    val digest = try {
                        MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {
                        throw IllegalArgumentException(e)
                    }
                    // Chunks of up to 1024 bytes are fed to the digest using the actual read count
                    // until read returns -1.
                    val buffer = ByteArray(1024)
                    var read = stream.read(buffer, 0, 1024)
                    while (read > -1) {
                        digest.update(buffer, 0, read)
                        read = stream.read(buffer, 0, 1024)
                    }
                    val bytes = digest.digest()
                    val chars = CharArray(bytes.size shl 1)
                    var index = 0
                    for (byte in bytes) {
                        val digits = HexTable.digits
                        // Each byte yields two characters, high nibble first, each looked up in
                        // HexTable.digits by an index from 0 to 15.
                        chars[index++] = digits[(byte.toInt() and 0xf0) ushr 4]
                        chars[index++] = digits[byte.toInt() and 0xf]
                    }
                    val md5 = String(chars)
                    stream.close()
                    // The copy leaves target's map unchanged, and md5 replaces any existing key of
                    // that name before the callback receives the File and the map.
                    val properties = LinkedHashMap<Any?, Any?>()
                    properties.putAll(target as Map<Any?, Any?>)
                    properties["md5"] = md5
                    (extra as Function3<java.io.File?, Map<*, *>, Throwable?, Any?>).invoke(java.io.File(path), properties, null)
                } else {
                    (extra as Function3<java.io.File?, Map<*, *>, Throwable?, Any?>).invoke(null, emptyMap<Any?, Any?>(), error)
                }
            }
            11 -> composeContent(p1 as UiComposer, (p2 as Number).toInt())
            else -> composeContent(p1 as UiComposer, (p2 as Number).toInt())
        }
        // Every kind except 5 ends here with Unit.
        return Unit
    }
}
